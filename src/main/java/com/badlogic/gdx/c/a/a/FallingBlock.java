/*
 * A block enemy that hangs in place and rains probe shots on a target below it, then falls, lands
 * and turns into a static piece of the stage. While the body is kinematic, d() fires five probes
 * every 0.2 seconds. A probe's w() calls startFalling(), which makes the body dynamic and hands it
 * to the controller. The landing callback calls collapse(), which resizes and rebuilds the block
 * as static stage geometry and kills a target caught inside it. p() plays the crumble animation,
 * whose completion destroys the block.
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

public class FallingBlock extends com.badlogic.gdx.c.a.ChasingEnemy implements com.badlogic.gdx.j.ContactEntryListener {
    com.badlogic.gdx.widgets.FrameAnimation blockImage;
    com.badlogic.gdx.scenes.scene2d.ui.Image topImage;
    com.badlogic.gdx.scenes.scene2d.ui.Image bottomImage;
    Fixture groundSensor;
    boolean collapsed = false;

    float shootInterval = 0.2f;
    float shootCooldown;

    public FallingBlock (World world) {
        super(world);
        targetInRange = false;
        hasFootSensor = true;
        footSensorWidthScale = 0.95f;

        blockImage = com.badlogic.gdx.helper.DialogFactory.createAnimation("dialog/fall_block_enemy.png", 3, 2, 2, 5, 0.08f);

        topImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(com.badlogic.gdx.w.SceneTools.gridCell(com.badlogic.gdx.w.SceneTools.getRegion("dialog/fall_block_enemy.png"), 3, 2, 1, 0));
        bottomImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(com.badlogic.gdx.w.SceneTools.gridCell(com.badlogic.gdx.w.SceneTools.getRegion("dialog/fall_block_enemy.png"), 3, 2, 0, 0));

        setSize(100f, 108f);

        setOrigin(1);
        spawnOffset.set(4f, 4f);
        addActor(blockImage);
        blockImage.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        blockImage.setLooping(false);
        blockImage.setPlaying(false);
        blockImage.setVisible(false);
        // Keeps the animation actor after its last frame, so the completion listener below
        // controls when the block goes.
        blockImage.setRemoveOnFinish(false);
        blockImage.setCompletionListener(new com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.widgets.FrameAnimation>() {
            @Override
            public void onEvent(com.badlogic.gdx.widgets.FrameAnimation animation) {
                FallingBlock.this.destroy();
            }
        });
        blockImage.setVisible(false);

        addActor(topImage);
        topImage.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(bottomImage);
        bottomImage.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        bottomImage.setVisible(false);

        // The DynamicBody check lets only a falling block collapse; once collapse() makes the body
        // static, a repeated landing callback does nothing.
        controller.setOnLand(new com.badlogic.gdx.callbacks.Callback() {
            @Override
            public void call() {
                com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.fallingBlockSound);
                if (FallingBlock.this.body.getType() == BodyType.DynamicBody)
                    FallingBlock.this.collapse();
            }
        });

        usesController = false;
    }

    public void startFalling () {
        // Only the hanging (kinematic) block falls: many flames can report a hit in the same frame,
        // and a flame still in flight after the collapse must leave the static block in place.
        if (body.getType() != BodyType.KinematicBody) return;
        body.setType(BodyType.DynamicBody);
        if (groundSensor != null) {
            body.destroyFixture(groundSensor);
            groundSensor = null;
        }
        usesController = true;
        controller.setEnabled(true);
        controller.startFalling();
    }

    @Override
    public void o () {
        super.o();
        // Density is set before resetMassData() so the heavy mass is applied to the body.
        fixture.setDensity(200f);
        body.resetMassData();
        body.setType(BodyType.KinematicBody);
        targetInRange = false;

        com.badlogic.gdx.physics.box2d.FixtureDef fixtureDef = new com.badlogic.gdx.physics.box2d.FixtureDef();
        fixtureDef.friction = 0;
        // edge along the top of the block, with ghost vertices reaching past both sides
        EdgeShape bottom = new EdgeShape();
        // For the 100-wide block the edge spans toWorld(100), and each ghost vertex lies a full
        // block width past its end, so a body sliding along the top meets no corner at the joins.
        float halfW = com.badlogic.gdx.helper.WorldScale.toWorld(getWidth()) / 2;
        float halfH = com.badlogic.gdx.helper.WorldScale.toWorld(getHeight()) / 2;
        bottom.set(-halfW, halfH, halfW, halfH);
        bottom.setVertex0(-halfW * 3, halfH);
        bottom.setVertex3(halfW * 3, halfH);

        fixtureDef.shape = bottom;

        groundSensor = body.createFixture(fixtureDef);
        // Tagging the edge as OtherPhysic with the block's bounds lets other colliders treat the
        // top as a surface; its contact events are passed to this block.
        groundSensor.setUserData(new TopEdge(com.badlogic.gdx.game.types.ObjectType.OtherPhysic, bounds));

        // Box2D copies the shape into the fixture, so the shape can be disposed right after
        // createFixture.
        bottom.dispose();
    }

    @Override
    protected void d (float delta) {
        if (body.getType() == BodyType.KinematicBody) {
            // This fires only when the target's top is below the block's bottom, that is, when the
            // target is entirely underneath it.
            if (targetPlayer.getY() + targetPlayer.getHeight() < getY()) {
                // The cooldown starts at 0, so the first volley goes out on the first frame the
                // target is below, then one every 0.2 seconds.
                if (shootCooldown > 0) shootCooldown -= delta;
                else {
                    shootCooldown = shootInterval;
                    float w = getWidth() / 4;
                    // i runs from 0 to 4, giving five shots; at width 100, w is 25, so shots leave
                    // at x offsets 0, 25, 50, 75 and 100, covering both edges.
                    for (int i = 0; i <= 4; i++) {
                        spawnFlame(getX() + w * i, getY());
                    }
                }
            }
        }
    }

    private void spawnFlame (float x, float y) {
        Probe flame = new Probe(world);
        // The probe is added to the parent rather than to the block, so it moves independently of
        // the block.
        getParent().addActor(flame);
        flame.setTarget(targetPlayer);
        flame.setPosition(x, y, 1);
        // o() comes after setPosition because the probe's circle is placed at its current
        // getX()/getY().
        flame.o();
    }

    @Override
    public boolean a (com.badlogic.gdx.j.Collider other) {
        // Once collapsed, the block returns true for every collider.
        if (collapsed) {
            return true;
        } else {
            return super.a(other);
        }
    }

    private void collapse () {
        // The horizontal centre is saved before resizing, and alignment 4 (bottom) below keeps
        // that centre and the current bottom edge.
        float lastX = getX() + getWidth() / 2;

        setSize(113f, 113f);
        setPosition(lastX, getY(), 4);

        topImage.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        hasFootSensor = false;

        cutCorners = false;
        // o() runs again so the body setup uses the new 113-by-113 size; the kinematic type it
        // sets is replaced by static two lines later.
        o();

        objectType = com.badlogic.gdx.game.types.ObjectType.StagePhysic;
        body.setType(BodyType.StaticBody);
        fixture.setUserData(this);

        topImage.setVisible(false);
        bottomImage.setVisible(true);

        collapsed = true;

        // the target is caught inside the block's new bounds
        if ((targetPlayer.getY() <= getY() && targetPlayer.getY() + targetPlayer.getHeight() >= getY()) ||
                (targetPlayer.getY() > getY() && (targetPlayer.getY() < getY() + getHeight()))) {
            // The target must be fully inside horizontally: with the block at x 0 and width 113, a
            // target 30 wide at x 50 passes (50 > 0 and 50 < 83) and dies.
            if (targetPlayer.getX() > getX() && targetPlayer.getX() < getX() + getWidth() - targetPlayer.getWidth()) {
                targetPlayer.playDeathAnimation();
            }
        }
    }

    @Override
    public void p () {
        controller.reset();
        destroyBody();
        // The body is removed before the crumble animation starts, so nothing collides with the
        // block while it plays.
        dead = true;

        topImage.setVisible(false);
        blockImage.setVisible(true);
        blockImage.restart();
    }

    @Override
    public void b (com.badlogic.gdx.j.Collider other) {
    }

    @Override
    public void c (com.badlogic.gdx.j.Collider other) {

    }

    @Override
    public void x () {
    }

    /**
     * A collider for the top-edge fixture that passes its entry and exit events to the enclosing
     * block's b and c, which are empty here.
     */
    public class TopEdge extends com.badlogic.gdx.j.BasicCollider implements com.badlogic.gdx.j.ContactEntryListener {

        public TopEdge (com.badlogic.gdx.game.types.ObjectType type, com.badlogic.gdx.math.Rectangle size) {
            super(type, size);
        }

        @Override
        public void b (com.badlogic.gdx.j.Collider other) {
            FallingBlock.this.b(other);
        }

        @Override
        public void c (com.badlogic.gdx.j.Collider other) {
            FallingBlock.this.c(other);
        }
    }

    public class Probe extends com.badlogic.gdx.c.a.ChasingEnemy {

        public Probe (World world) {
            super(world);

            setSize(2f, 2f);
            fixedRotation = true;
            shootable = false;

            usesController = false;
        }

        @Override
        public boolean a (com.badlogic.gdx.j.Collider other) {
            switch (other.a()) {
                case StageAirLandPhysic:
                case StagePhysic:
                case OtherPhysic:
                case Player:
                    return true;
            }
            return false;
        }

        @Override
        public void o () {
            // The circle is centred on the probe's position with radius 1, which matches its
            // 2-by-2 size.
            addCircle(getX(), getY(), 1f);

            // Zero density and resetMassData make the probe massless.
            fixture.setDensity(0f);
            body.resetMassData();
        }

        @Override
        public void w() {
            addAction(new com.badlogic.gdx.scenes.scene2d.Action() {
                @Override
                public boolean act(float delta) {
                    // startFalling() returns early unless the block is still kinematic, so many
                    // probes reaching w() cause only one fall.
                    FallingBlock.this.startFalling();
                    // Returning true ends the action after its first run.
                    return true;
                }
            });
        }

        @Override
        protected void l () {
            super.l();

            // Both stage surface types call u() on the probe.
            contactHandlers.add(new com.badlogic.gdx.j.ContactHandler(com.badlogic.gdx.game.types.ObjectType.StageAirLandPhysic) {
                @Override
                public void b (com.badlogic.gdx.j.Collider me, com.badlogic.gdx.j.Collider other, Contact contact) {
                    Probe.this.u();
                }
            });
            contactHandlers.add(new com.badlogic.gdx.j.ContactHandler(com.badlogic.gdx.game.types.ObjectType.StagePhysic) {
                @Override
                public void b (com.badlogic.gdx.j.Collider me, com.badlogic.gdx.j.Collider other, Contact contact) {
                    Probe.this.u();
                }
            });
        }

        @Override
        public void p () {
            dead = true;
            controller.reset();
            // dead is set and the controller reset before destroy().
            destroy();
        }

        @Override
        public void x () {
        }
    }
}
