/*
 * A dynamic wooden crate whose body is built on demand from its current size and position, with a
 * solid box fixture plus three thin edge fixtures along its top and sides. A bomb hit breaks the
 * crate by queuing an action that plays a one-shot animation at its center and then destroys it.
 * Contacts with traps, enemy bullets, finish flags, hint signs and mask zones are rejected; all
 * other types are accepted.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import runtime.guard.calls.CallGuard;
import com.badlogic.gdx.c.a.PhysicsActor;

/**
 * A dynamic box. When {@link #onBombHit()} is called it plays a frame
 * animation at its center and removes itself.
 */
public class WoodBox extends PhysicsActor implements Box {
    /**
     * The crate graphic; it stays null until createBody() runs.
     */
    com.badlogic.gdx.scenes.scene2d.Actor image;
    com.badlogic.gdx.math.Rectangle bounds = new com.badlogic.gdx.math.Rectangle();

    public WoodBox(World world) {
        super(world);
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // Default size 50 by 50; createBody() uses the current size, so resize before calling it.
        setSize(50.0F, 50.0F);
    }

    /**
     * Call this only after the size and position are final, because the image, box and edges are
     * all measured from getX(), getY(), getWidth() and getHeight() at this moment.
     */
    public void createBody() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        image = com.badlogic.gdx.w.SceneTools.newImage("dialog/zhonglixiangzi.png");
        addActor(image);
        image.setSize(getWidth(), getHeight());
        addBox(getX(), getY(), getWidth(), getHeight());
        fixture.setFriction(1.0F);
        fixture.setRestitution(0.0F);
        fixture.setDensity(100.0F);

        // Density is changed after the fixture already exists, so the mass must be recomputed here
        // or the new density has no effect.
        body.resetMassData();
        body.setType(BodyDef.BodyType.DynamicBody);
        // Bullet mode turns on continuous collision, so a fast-moving crate does not pass through
        // thin bodies.
        body.setBullet(true);

        // top edge
        FixtureDef edgeDef = new FixtureDef();
        edgeDef.friction = 1.0F;
        EdgeShape edge = new EdgeShape();
        float hw = com.badlogic.gdx.helper.WorldScale.toWorld(getWidth()) / 2.0F;
        // Adding 2 to the height puts the top edge 1 pixel above the box, so a 50 by 50 crate gets
        // an edge 26 pixels above center, spanning 25 pixels to each side.
        float hh = com.badlogic.gdx.helper.WorldScale.toWorld(getHeight() + 2.0F) / 2.0F;
        edge.set(-hw, hh, hw, hh);
        // Ghost vertices three half-widths out let bodies slide smoothly onto and off the ends of
        // the edge.
        edge.setVertex0(-hw * 3.0F, hh);
        edge.setVertex3(hw * 3.0F, hh);
        edgeDef.shape = edge;
        body.createFixture(edgeDef).setUserData(this);
        // Box2D copies the shape into the fixture, so the native shape can be freed right away.
        edge.dispose();

        // left edge
        edgeDef = new FixtureDef();
        edgeDef.friction = 1.0F;
        edge = new EdgeShape();
        // Width plus 2 moves this edge 1 pixel outside the left face; its ghost vertices reach
        // twice the half-height above and below.
        hw = com.badlogic.gdx.helper.WorldScale.toWorld(getWidth() + 2.0F) / 2.0F;
        hh = com.badlogic.gdx.helper.WorldScale.toWorld(getHeight()) / 2.0F;
        edge.set(-hw, -hh, -hw, hh);
        edge.setVertex0(-hw, -hh * 2.0F);
        edge.setVertex3(-hw, hh * 2.0F);
        edgeDef.shape = edge;
        body.createFixture(edgeDef).setUserData(this);
        edge.dispose();

        // right edge
        edgeDef = new FixtureDef();
        edgeDef.friction = 1.0F;
        edge = new EdgeShape();
        hw = com.badlogic.gdx.helper.WorldScale.toWorld(getWidth() + 2.0F) / 2.0F;
        hh = com.badlogic.gdx.helper.WorldScale.toWorld(getHeight()) / 2.0F;
        // Mirror of the left edge, 1 pixel outside the right face.
        edge.set(hw, -hh, hw, hh);
        edge.setVertex0(hw, -hh * 2.0F);
        edge.setVertex3(hw, hh * 2.0F);
        edgeDef.shape = edge;
        body.createFixture(edgeDef).setUserData(this);
        edge.dispose();

        objectType = com.badlogic.gdx.game.types.ObjectType.WoodBox;
    }
    private void scheduleBreak() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // Deferring to an action runs breakApart() on the crate's next act() rather than inside
        // the caller of onBombHit().
        addAction(
            new com.badlogic.gdx.action.RunnableAction() {
                {
                    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
                }

                @Override
                public void run() {
                    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
                    WoodBox.this.breakApart();
                }
            }
        );
    }

    final void breakApart() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // Without a parent there is nowhere to add the animation, but the crate is still
        // destroyed.
        if (getParent() != null) {
            com.badlogic.gdx.widgets.FrameAnimation anim = com.badlogic.gdx.helper.DialogFactory.createAnimation(
                    com.badlogic.gdx.w.SceneTools.getRegion("dialog/xiangzi-xuliezhen.png"),
                    4, 3, 0, 11, 0.08F);
            getParent().addActor(anim);
            // Alignment 1 (center) puts the animation's middle at the crate's middle.
            anim.setPosition(getX() + getWidth() / 2.0F,
                    getY() + getHeight() / 2.0F,
                    1);
            anim.setScale(0.8F);
            anim.setLooping(false);
            // The animation plays once and then removes itself, so nothing keeps it alive after
            // the crate is gone.
            anim.setRemoveOnFinish(true);
        }
        destroy();
    }

    @Override
    public boolean a(com.badlogic.gdx.j.Collider other) {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // These five types return false; every other type returns true.
        switch (other.a()) {
        case Trap:
        case EnemyBullet:
        case FinishFlag:
        case HintSign:
        case MaskZone:
            return false;
        default:
            return true;
        }
    }

    @Override
    public void onBombHit() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        scheduleBreak();
    }

    @Override
    public void a(PhysicsActor other) {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    }

    @Override
    public void b(PhysicsActor other) {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    }

    @Override
    public void onHitFromBelow() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    }

}
