package com.badlogic.gdx.c.a;

import com.badlogic.gdx.j.Collider;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import runtime.guard.calls.CallGuard;

/**
 * 追踪敌人类
 */
public class ChasingEnemy extends PhysicsActor {

    /**
     * 目标玩家
     */
    public com.badlogic.gdx.game.player.Player a_7;
    /**
     * 是否已死亡
     */
    protected boolean d;
    protected boolean g;
    /**
     * 左右两侧的检测传感器
     */
    protected Collider n_3;
    protected Collider o;
    /**
     * 目标是否在视野范围内
     */
    protected boolean b = true;
    /**
     * 视野距离
     */
    protected float c = 1500.0F;
    protected boolean f = true;
    protected boolean h_4 = true;
    protected Vector2 i_4 = new Vector2();
    /**
     * 忽略怪物碰撞
     */
    protected boolean j_3 = true;
    /**
     * 是否创建左右传感器
     */
    protected boolean k = false;
    protected float l_3 = 2.0F;
    protected float m = 2.0F;
    /**
     * 移动控制器
     */
    protected com.badlogic.gdx.game.player.MoveController e_5;

    public ChasingEnemy(World world) {
        super(world);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.objectType = ObjectType.EnemyMonster;
        this.e_5 = new com.badlogic.gdx.game.player.MoveController();
        // An enemy's controller starts switched off and without speed: c(float) switches it on once the
        // target is in range, and each enemy that walks sets its own speed.
        this.e_5.setEnabled(false);
        this.e_5.setMoveSpeed(0f);
        setDieCondition(new com.badlogic.gdx.listener.Condition() {
            {
                CallGuard.record(CallGuard.check() ? 1 : 0);
            }

            @Override
            public boolean check() {
                CallGuard.record(CallGuard.check() ? 1 : 0);
                return ChasingEnemy.this.getY() < -800.0F;
            }
        });
    }

    public Vector2 e() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return this.i_4;
    }

    /**
     * 目标在另一侧时掉头
     */
    public void f() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        boolean targetIsLeft = this.a_7.getX() + this.a_7.getWidth() / 2 < this.getX() + this.getWidth() / 2;
        if (targetIsLeft != this.e_5.isMovingLeft()) {
            v();
        }
    }

    @Override
    public void setSize(float posX, float posY) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        super.setSize(posX, posY);
        this.setOrigin(1);
    }

    @Override
    public void destroy() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        super.destroy();
        this.a(true);
    }

    public void a(com.badlogic.gdx.game.player.Player player) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.a_7 = player;
    }

    public boolean h() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return this.d;
    }

    public void a(boolean isDead) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.d = isDead;
    }

    /**
     * 更新目标是否在视野范围内
     */
    protected void b(float delta) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (this.a_7 != null) {
            float dirX = this.a_7.getX() + this.a_7.getWidth() / 2 - this.getX() - this.getWidth() / 2;
            float dirY = this.a_7.getY() + this.a_7.getHeight() / 2 - this.getY() - this.getHeight() / 2;
            float dist = Vector2.len(dirX, dirY);
            this.b = dist <= this.c;
        }
    }

    /**
     * 目标进入视野时开始移动，离开时停止
     */
    protected void c(float delta) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (this.b) {
            if (this.f && !this.e_5.isEnabled()) {
                this.body.setAwake(true);
                this.e_5.setEnabled(true);
                if (this.getScaleX() < 0) {
                    this.e_5.setMovingRight(true);
                } else {
                    this.e_5.setLeftFlag(true);
                }
            }
            this.d(delta);
        } else {
            if (this.f) {
                this.e_5.clearMovingDirection();
                this.e_5.setEnabled(false);
                this.body.setAwake(false);
            }
        }
    }

    protected void d(float delta) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
    }

    public boolean i() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return this.g;
    }

    public boolean j() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return this.h_4;
    }

    public void b(boolean value) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.g = value;
    }

    public void c(boolean value) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.h_4 = value;
    }

    public void m() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.k();
    }

    /**
     * 检查是否在悬崖边缘
     */
    public void n() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (!this.isTouchingGround()) {
            return;
        }
        if (!this.e_5.isMovingLeft() && !this.e_5.isMovingRight()) {
            return;
        }
        float offsetX = this.e_5.isMovingLeft() ? -this.getWidth() : this.getWidth();
        offsetX = offsetX / 2.0F / 8.0F * 6.0F;
        float checkX = this.getX() + this.getWidth() / 2 + offsetX;
        boolean noGround = true;
        for (Collider touchedObj : this.groundContacts) {
            if (!this.a(touchedObj.a())) {
                continue;
            }
            if (touchedObj.a() == ObjectType.StageAirLandPhysic) {
                noGround = false;
                break;
            }
            com.badlogic.gdx.math.Rectangle bounds = touchedObj.b();
            if (checkX >= bounds.x && checkX <= bounds.x + bounds.width) {
                noGround = false;
            }
        }
        if (noGround) {
            this.v();
        }
    }

    private boolean a(ObjectType type) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return type == ObjectType.StageAirLandPhysic || type == ObjectType.BlockBox || type == ObjectType.WoodBox || type == ObjectType.OtherPhysic || type == ObjectType.StagePhysic;
    }

    /**
     * 创建刚体，并按需添加左右传感器
     */
    public void o() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.addBox(this.getX(), this.getY(), this.getWidth(), this.getHeight());
        this.fixture.setDensity(1.0F);
        this.fixture.setRestitution(0.0F);
        this.body.setFixedRotation(this.fixedRotation);
        this.body.resetMassData();
        if (this.k) {
            this.n_3 = new Collider() {
                {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public ObjectType a() {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    return ObjectType.OnLandCheckSession;
                }

                @Override
                public com.badlogic.gdx.math.Rectangle b() {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    return new com.badlogic.gdx.math.Rectangle();
                }

                @Override
                public boolean a(Collider other) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    switch (other.a()) {
                        case OnLandCheckSession:
                        case Bonus:
                        case Jumper:
                        case Player:
                        case PlayerBullet:
                        case EnemyBullet:
                        case FinishFlag:
                        case EventZone:
                        case HintSign:
                        case Trap:
                        case MaskZone:
                            return false;
                        default:
                            return true;
                    }
                }

                @Override
                public void a(Collider other, Contact contact, Manifold manifold) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    if (ChasingEnemy.this.e_5.isMovingLeft()) {
                        if (other.a() == ObjectType.EnemyMonster && !ChasingEnemy.this.j_3) {
                            ChasingEnemy.this.a((ChasingEnemy) other);
                            return;
                        }
                        ChasingEnemy.this.v();
                    }
                    contact.setEnabled(false);
                }

                @Override
                public void a(Collider other, Contact contact) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void a(Collider other, Contact contact, ContactImpulse impulse) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void b(Collider other, Contact contact) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }
            };
            this.o = new Collider() {
                {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public ObjectType a() {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    return ObjectType.OnLandCheckSession;
                }

                @Override
                public com.badlogic.gdx.math.Rectangle b() {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    return new com.badlogic.gdx.math.Rectangle();
                }

                @Override
                public boolean a(Collider other) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    switch (other.a()) {
                        case OnLandCheckSession:
                        case Bonus:
                        case Jumper:
                        case Player:
                        case PlayerBullet:
                        case EnemyBullet:
                        case FinishFlag:
                        case EventZone:
                        case HintSign:
                        case Trap:
                        case MaskZone:
                            return false;
                        default:
                            return true;
                    }
                }

                @Override
                public void a(Collider other, Contact contact, Manifold manifold) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    if (ChasingEnemy.this.e_5.isMovingRight()) {
                        if (other.a() == ObjectType.EnemyMonster && !ChasingEnemy.this.j_3) {
                            ChasingEnemy.this.a((ChasingEnemy) other);
                            return;
                        }
                        ChasingEnemy.this.v();
                    }
                    contact.setEnabled(false);
                }

                @Override
                public void a(Collider other, Contact contact) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void a(Collider other, Contact contact, ContactImpulse impulse) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void b(Collider other, Contact contact) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }
            };
            FixtureDef fixtureDef = new FixtureDef();
            PolygonShape polygonShape = new PolygonShape();
            fixtureDef.shape = polygonShape;
            polygonShape.setAsBox(com.badlogic.gdx.helper.WorldScale.toWorld(this.l_3),
                    com.badlogic.gdx.helper.WorldScale.toWorld(this.getHeight() / 2.0F - this.m), new Vector2(com.badlogic.gdx.helper.WorldScale.toWorld(-this.getWidth() / 2.0F),
                            com.badlogic.gdx.helper.WorldScale.toWorld(this.m)),
                    0.0F);
            this.body.createFixture(fixtureDef).setUserData(this.n_3);
            polygonShape.setAsBox(com.badlogic.gdx.helper.WorldScale.toWorld(this.l_3),
                    com.badlogic.gdx.helper.WorldScale.toWorld(this.getHeight() / 2.0F - this.m), new Vector2(com.badlogic.gdx.helper.WorldScale.toWorld(this.getWidth() / 2.0F),
                            com.badlogic.gdx.helper.WorldScale.toWorld(this.m)),
                    0.0F);
            this.body.createFixture(fixtureDef).setUserData(this.o);
            polygonShape.dispose();
        }
    }

    @Override
    public boolean a(Collider other) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        switch (other.a()) {
            case OnLandCheckSession:
            case Player:
            case PlayerBullet:
            case StagePhysic:
            case OtherPhysic:
            case StageAirLandPhysic:
            case BlockBox:
            case WoodBox:
                return true;
            case EnemyMonster:
                if (this.d) {
                    return false;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 死亡：停止移动、移除刚体并播放击飞动作
     */
    public void p() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.d = true;
        this.e_5.reset();
        this.destroyBody();
        this.setScaleY(-1.0F);
        float knockbackDir = this.a_7.getX() > this.getX() ? -15.0F : 15.0F;
        this.clearActions();
        if (this.getParent() != null && this.getParent().getParent() != null) {
            this.getParent().getParent().addActor(this);
        }
        this.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(new com.badlogic.gdx.action.SpinJumpAction(knockbackDir, 40.0F, -100.0F), com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
        com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.j.a_2.u);
        com.badlogic.gdx.managers.GameState.totalScore++;
    }

    @Override
    public void a(float delta) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        super.a(delta);
        if (!this.d) {
            this.e(delta);
            this.b(delta);
            this.c(delta);
        }
        this.groundContacts.clear();
    }

    protected void e(float delta) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (!this.f) {
            return;
        }
        this.e_5.followTarget(this, delta);
    }

    public void q() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (this.getActions().size == 0) {
            this.addAction(new com.badlogic.gdx.action.RunnableAction() {
                {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void run() {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    ChasingEnemy.this.k();
                }
            });
        }
    }

    public void k() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
    }

    public void r() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (this.getActions().size == 0) {
            this.addAction(new com.badlogic.gdx.action.RunnableAction() {
                {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void run() {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    ChasingEnemy.this.m();
                }
            });
        }
    }

    public void s() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (this.getActions().size == 0) {
            this.addAction(new com.badlogic.gdx.action.RunnableAction() {
                {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void run() {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    ChasingEnemy.this.t();
                }
            });
        }
    }

    public void t() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.d = true;
        this.p();
    }

    public void u() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.d = true;
        if (this.getActions().size == 0) {
            this.addAction(new com.badlogic.gdx.action.RunnableAction() {
                {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void run() {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    ChasingEnemy.this.p();
                }
            });
        }
    }

    /**
     * 掉头
     */
    public void v() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (this.e_5 != null) {
            this.e_5.flipDirection();
        }
        this.setScaleX(this.e_5.isMovingLeft() ? 1.0F : -1.0F);
    }

    public void w() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.a_7.scheduleHit();
    }

    public void x() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.u();
    }

    public boolean y() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return !this.d;
    }

    @Override
    protected void l() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        super.l();
        this.contactHandlers.add(new com.badlogic.gdx.j.ContactHandler(ObjectType.EnemyMonster) {
            {
                CallGuard.record(CallGuard.check() ? 1 : 0);
            }

            @Override
            public void a(Collider thisEntity, Collider other, Contact contact, Manifold manifold) {
                CallGuard.record(CallGuard.check() ? 1 : 0);
                ChasingEnemy.this.a((ChasingEnemy) other);
                contact.setEnabled(false);
            }
        });
        this.contactHandlers.add(new com.badlogic.gdx.j.ContactHandler(ObjectType.BlockBox, ObjectType.WoodBox) {
            {
                CallGuard.record(CallGuard.check() ? 1 : 0);
            }

            @Override
            public void a(Collider thisEntity, Collider other, Contact contact, Manifold manifold) {
                CallGuard.record(CallGuard.check() ? 1 : 0);
                // 仅当接触法线为 (0, 1) 时通知箱子
                if (manifold.getLocalNormal().y != 1 || manifold.getLocalNormal().x != 0) {
                    return;
                }

                com.badlogic.gdx.c.a.StandableBox target = (com.badlogic.gdx.c.a.StandableBox) other;
                target.a(ChasingEnemy.this);
            }

            @Override
            public void a(Collider thisEntity, Collider other, Contact contact) {
                CallGuard.record(CallGuard.check() ? 1 : 0);
                com.badlogic.gdx.c.a.StandableBox target = (com.badlogic.gdx.c.a.StandableBox) other;
                target.b(ChasingEnemy.this);
            }
        });
    }

    public void a(ChasingEnemy otherEnemy) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
    }

    // The readable names other classes call. Each hands on to the short name above, so it reaches
    // an override of either name.

    public void setTarget(com.badlogic.gdx.game.player.Player player) {
        a(player);
    }

    /**
     * A copy of the spawn offset inside the 108x108 map cell, read from x and y, which are the
     * coordinates the enemies set.
     */
    public Vector2 getOffset() {
        return new Vector2(e().x, e().y);
    }

    public void faceTarget() {
        f();
    }

    public boolean isDead() {
        return h();
    }

    public void setDead(boolean dead) {
        a(dead);
    }

    /** True when a stomp from above hurts this enemy. */
    public boolean isActive() {
        return i();
    }

    public boolean isGrounded() {
        return i();
    }

    public void setGrounded(boolean value) {
        b(value);
    }

    /** True when a player's bomb can kill this enemy. */
    public boolean isTurnAtEdge() {
        return j();
    }

    public void setTurnAtEdge(boolean value) {
        c(value);
    }

    public void createSensors() {
        o();
    }

    public void updateTargetInRange(float delta) {
        b(delta);
    }

    public void scheduleOnActivate() {
        q();
    }

    public void scheduleActivate() {
        r();
    }

    public void scheduleKill() {
        s();
    }

    public void scheduleDie() {
        u();
    }

    public void hitTarget() {
        w();
    }

    public void onDefeated() {
        x();
    }

    public boolean isAlive() {
        return y();
    }
}
