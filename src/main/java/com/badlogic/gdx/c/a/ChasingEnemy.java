/*
 * An enemy actor with a Box2D body that follows its player target through a MoveController once
 * that target is within sightRange. Each frame a(float) runs updateBehavior, then b to refresh
 * targetInRange, then updateAi to switch the controller on or off, and finally empties
 * groundContacts, the list n() reads to turn back before stepping off the ground. o() builds the
 * body from the actor's current bounds, so position and size must be set before it runs. When
 * hasSideSensors is set, o() also adds two side fixtures whose contacts make the enemy turn. Death
 * goes through p(), which drops the body and plays a knock-away action before the actor is
 * removed.
 */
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
    public com.badlogic.gdx.game.player.Player targetPlayer;
    /**
     * 是否已死亡
     */
    protected boolean dead;
    /**
     * Read only through isActive and written only through setGrounded.
     */
    protected boolean stompable;
    /**
     * 左右两侧的检测传感器
     */
    protected Collider leftSensor;
    /**
     * Both sensors stay null unless o() runs with hasSideSensors true.
     */
    protected Collider rightSensor;
    /**
     * 目标是否在视野范围内
     */
    protected boolean targetInRange = true;
    /**
     * 视野距离
     */
    protected float sightRange = 1500.0F;
    /**
     * When false, updateBehavior skips followTarget and updateAi never touches the controller or
     * the body's awake state, though d still runs while the target is in range.
     */
    protected boolean usesController = true;
    /**
     * Read and written only through isTurnAtEdge and setTurnAtEdge.
     */
    protected boolean shootable = true;
    /**
     * getSpawnOffset hands out this same instance, while getOffset returns a copy.
     */
    protected Vector2 spawnOffset = new Vector2();
    /**
     * 忽略怪物碰撞
     */
    protected boolean ignoresEnemies = true;
    /**
     * 是否创建左右传感器
     */
    protected boolean hasSideSensors = false;
    /**
     * In pixels before WorldScale.toWorld, so each side box is 4 pixels wide by default.
     */
    protected float sideSensorHalfWidth = 2.0F;
    /**
     * Trims each side box's half height by this amount and raises its centre by the same amount.
     * Its top stays level with height/2 and its bottom rises to -height/2 + 2*inset, which is 4
     * pixels above the bottom edge by default.
     */
    protected float sideSensorInset = 2.0F;
    /**
     * 移动控制器
     */
    protected com.badlogic.gdx.game.player.MoveController controller;

    public ChasingEnemy(World world) {
        super(world);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.objectType = ObjectType.EnemyMonster;
        this.controller = new com.badlogic.gdx.game.player.MoveController();
        // An enemy's controller starts switched off and without speed: updateAi(float) switches it on once the
        // target is in range, and each enemy that walks sets its own speed.
        this.controller.setEnabled(false);
        this.controller.setMoveSpeed(0f);
        // Reports the enemy for removal once its y falls below -800.0; a y of exactly -800 does
        // not count.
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

    /**
     * Returns the live vector, so a caller that changes it changes this enemy's offset.
     */
    public Vector2 getSpawnOffset() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return this.spawnOffset;
    }

    /**
     * 目标在另一侧时掉头
     */
    public void faceTarget() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // Compares horizontal centres. A target centred exactly on the enemy counts as not left,
        // so an enemy moving left turns to face right.
        boolean targetIsLeft = this.targetPlayer.getX() + this.targetPlayer.getWidth() / 2 < this.getX() + this.getWidth() / 2;
        // Turns only on a mismatch: a target to the left while the controller moves right calls v
        // once, and a second call then does nothing.
        if (targetIsLeft != this.controller.isMovingLeft()) {
            v();
        }
    }

    @Override
    public void setSize(float posX, float posY) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        super.setSize(posX, posY);
        // In scene2d, alignment 1 is the centre, so the flips by scaleX and scaleY in v and p
        // mirror the actor about its middle.
        this.setOrigin(1);
    }

    @Override
    public void destroy() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        super.destroy();
        // Setting dead after super.destroy stops the AI steps in a(float), and a(Collider) then
        // refuses other enemies.
        this.setDead(true);
    }

    public void setTarget(com.badlogic.gdx.game.player.Player player) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.targetPlayer = player;
    }

    public boolean isDead() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return this.dead;
    }

    public void setDead(boolean isDead) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.dead = isDead;
    }

    /**
     * 更新目标是否在视野范围内
     */
    protected void b(float delta) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (this.targetPlayer != null) {
            float dirX = this.targetPlayer.getX() + this.targetPlayer.getWidth() / 2 - this.getX() - this.getWidth() / 2;
            float dirY = this.targetPlayer.getY() + this.targetPlayer.getHeight() / 2 - this.getY() - this.getHeight() / 2;
            float dist = Vector2.len(dirX, dirY);
            this.targetInRange = dist <= this.sightRange;
        }
    }

    /**
     * 目标进入视野时开始移动，离开时停止
     */
    protected void updateAi(float delta) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // The start-up block runs only when the controller is off, that is, on the first in-range
        // frame after construction or after the target left range.
        if (this.targetInRange) {
            if (this.usesController && !this.controller.isEnabled()) {
                // The body is put to sleep when the target leaves range, so it must be woken
                // before the controller can move it again.
                this.body.setAwake(true);
                this.controller.setEnabled(true);
                // Picks the start direction from the current facing using the same mapping as v: a
                // negative scaleX means facing right, anything else means left.
                if (this.getScaleX() < 0) {
                    this.controller.setMovingRight(true);
                } else {
                    this.controller.setLeftFlag(true);
                }
            }
            this.d(delta);
        } else {
            // Stopping clears the direction as well, so the next start picks its direction from
            // scaleX again.
            if (this.usesController) {
                this.controller.clearMovingDirection();
                this.controller.setEnabled(false);
                this.body.setAwake(false);
            }
        }
    }

    /**
     * Does nothing here; updateAi calls it every frame the target is in range.
     */
    protected void d(float delta) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
    }

    public boolean isActive() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return this.stompable;
    }

    public boolean isTurnAtEdge() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return this.shootable;
    }

    public void setGrounded(boolean value) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.stompable = value;
    }

    public void setTurnAtEdge(boolean value) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.shootable = value;
    }

    /**
     * Forwards to k, which is empty in this class.
     */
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
        if (!this.controller.isMovingLeft() && !this.controller.isMovingRight()) {
            return;
        }
        float offsetX = this.controller.isMovingLeft() ? -this.getWidth() : this.getWidth();
        // The look-ahead is width * 3/8 toward the direction of motion. Example: width 64 moving
        // left gives -64 / 2 / 8 * 6 = -24, so the check point sits 24 pixels left of centre.
        offsetX = offsetX / 2.0F / 8.0F * 6.0F;
        float checkX = this.getX() + this.getWidth() / 2 + offsetX;
        boolean noGround = true;
        for (Collider touchedObj : this.groundContacts) {
            if (!this.isGroundType(touchedObj.a())) {
                continue;
            }
            // Ground of this type counts wherever the check point lies and ends the search at
            // once.
            if (touchedObj.a() == ObjectType.StageAirLandPhysic) {
                noGround = false;
                break;
            }
            com.badlogic.gdx.math.Rectangle bounds = touchedObj.b();
            // Edges count as covered, so a check point exactly at bounds.x + bounds.width still
            // finds ground.
            if (checkX >= bounds.x && checkX <= bounds.x + bounds.width) {
                noGround = false;
            }
        }
        if (noGround) {
            this.v();
        }
    }

    /**
     * True for exactly five ground types; contacts of any other type are skipped by n().
     */
    private boolean isGroundType(ObjectType type) {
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
        // Each side fixture reacts only while the controller moves toward its side, so an object
        // behind the enemy never makes it turn.
        if (this.hasSideSensors) {
            this.leftSensor = new Collider() {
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

                // Returns false for the eleven listed types (pickups, players, bullets, zones,
                // signs, traps and other check fixtures) and true for every other type.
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
                    if (ChasingEnemy.this.controller.isMovingLeft()) {
                        if (other.a() == ObjectType.EnemyMonster && !ChasingEnemy.this.ignoresEnemies) {
                            ChasingEnemy.this.a((ChasingEnemy) other);
                            return;
                        }
                        ChasingEnemy.this.v();
                    }
                    // The side fixtures are not marked as sensors, so without this the contact
                    // would push back on the body like a solid shape for this step.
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
            this.rightSensor = new Collider() {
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
                    // Mirror of the left sensor: it acts only while the controller moves right.
                    if (ChasingEnemy.this.controller.isMovingRight()) {
                        if (other.a() == ObjectType.EnemyMonster && !ChasingEnemy.this.ignoresEnemies) {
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
            // Box2D copies the shape into each fixture when createFixture runs, so one shape can
            // be redefined for the second fixture and then disposed.
            FixtureDef fixtureDef = new FixtureDef();
            PolygonShape polygonShape = new PolygonShape();
            fixtureDef.shape = polygonShape;
            // Example: width 32 and height 32 give a box with half sizes 2 by 14 pixels centred at
            // (-16, 2), so it straddles the left edge; the right box sits at +16.
            polygonShape.setAsBox(com.badlogic.gdx.helper.WorldScale.toWorld(this.sideSensorHalfWidth),
                    com.badlogic.gdx.helper.WorldScale.toWorld(this.getHeight() / 2.0F - this.sideSensorInset), new Vector2(com.badlogic.gdx.helper.WorldScale.toWorld(-this.getWidth() / 2.0F),
                            com.badlogic.gdx.helper.WorldScale.toWorld(this.sideSensorInset)),
                    0.0F);
            this.body.createFixture(fixtureDef).setUserData(this.leftSensor);
            polygonShape.setAsBox(com.badlogic.gdx.helper.WorldScale.toWorld(this.sideSensorHalfWidth),
                    com.badlogic.gdx.helper.WorldScale.toWorld(this.getHeight() / 2.0F - this.sideSensorInset), new Vector2(com.badlogic.gdx.helper.WorldScale.toWorld(this.getWidth() / 2.0F),
                            com.badlogic.gdx.helper.WorldScale.toWorld(this.sideSensorInset)),
                    0.0F);
            this.body.createFixture(fixtureDef).setUserData(this.rightSensor);
            polygonShape.dispose();
        }
    }

    @Override
    public boolean a(Collider other) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // Other enemies are accepted only while this enemy is alive; every type not listed is
        // refused.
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
                if (this.dead) {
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
        this.dead = true;
        this.controller.reset();
        this.destroyBody();
        // A negative scaleY turns the actor upside down about its centre origin.
        this.setScaleY(-1.0F);
        // Knocks the enemy away from the player. Example: player x 500 and enemy x 300 give -15, a
        // push to the left; equal x values give +15.
        float knockbackDir = this.targetPlayer.getX() > this.getX() ? -15.0F : 15.0F;
        // Clears any actions already queued by q, r, s or u, so only the death sequence remains.
        this.clearActions();
        if (this.getParent() != null && this.getParent().getParent() != null) {
            // Moves the actor up to its grandparent group when there is one; otherwise it stays
            // where it is.
            this.getParent().getParent().addActor(this);
        }
        // The spin jump runs first, and removeActor then takes the actor out of its parent.
        this.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(new com.badlogic.gdx.action.SpinJumpAction(knockbackDir, 40.0F, -100.0F), com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
        com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.killedByBulletSound);
        com.badlogic.gdx.managers.GameState.totalScore++;
    }

    @Override
    public void a(float delta) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // groundContacts is emptied at the end of every frame, even after death, so each frame's
        // ground check sees only fresh contacts.
        super.a(delta);
        if (!this.dead) {
            this.updateBehavior(delta);
            this.b(delta);
            this.updateAi(delta);
        }
        this.groundContacts.clear();
    }

    /**
     * Leaves all movement to the controller; nothing happens when usesController is false.
     */
    protected void updateBehavior(float delta) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (!this.usesController) {
            return;
        }
        this.controller.followTarget(this, delta);
    }

    /**
     * Queues k only when the actor has no actions; if any action is pending, the call does
     * nothing. r, s and u follow the same rule.
     */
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
                    ChasingEnemy.this.kill();
                }
            });
        }
    }

    public void kill() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // p sets dead again, so setting it here changes nothing about the outcome.
        this.dead = true;
        this.p();
    }

    /**
     * Sets dead at once, so the AI stops from the next frame, but p runs later from the queued
     * action. If actions were already pending, only the dead flag changes.
     */
    public void u() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.dead = true;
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
        if (this.controller != null) {
            this.controller.flipDirection();
        }
        this.setScaleX(this.controller.isMovingLeft() ? 1.0F : -1.0F);
    }

    /**
     * Needs targetPlayer to be set; it does not check for null.
     */
    public void w() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.targetPlayer.scheduleHit();
    }

    public void x() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.u();
    }

    public boolean y() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return !this.dead;
    }

    /**
     * Adds two handlers after the superclass's ones. Contacts with another enemy reach
     * a(ChasingEnemy) and are disabled, so enemies pass through each other. BlockBox and WoodBox
     * contacts are forwarded to the box.
     */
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

                // The cast assumes every BlockBox or WoodBox collider is a StandableBox.
                com.badlogic.gdx.c.a.StandableBox target = (com.badlogic.gdx.c.a.StandableBox) other;
                target.a(ChasingEnemy.this);
            }

            // The end of a contact always calls b on the box, even when the begin step was
            // filtered out by the normal check.
            @Override
            public void a(Collider thisEntity, Collider other, Contact contact) {
                CallGuard.record(CallGuard.check() ? 1 : 0);
                com.badlogic.gdx.c.a.StandableBox target = (com.badlogic.gdx.c.a.StandableBox) other;
                target.b(ChasingEnemy.this);
            }
        });
    }

    /**
     * Does nothing here; the enemy contact handler and the side fixtures call it when enemies
     * meet.
     */
    public void a(ChasingEnemy otherEnemy) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
    }

    // The readable names other classes call. Each hands on to the short name above, so it reaches
    // an override of either name.

    /**
     * A copy of the spawn offset inside the 108x108 map cell, read from x and y, which are the
     * coordinates the enemies set.
     */
    public Vector2 getOffset() {
        // A change to the returned vector does not affect the enemy.
        return new Vector2(getSpawnOffset().x, getSpawnOffset().y);
    }

    public boolean isGrounded() {
        return isActive();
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
