package com.badlogic.gdx.game.player;

import com.badlogic.gdx.c.a.PhysicsActor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import runtime.guard.calls.CallGuard;

/**
 * An item that is collected once its target comes near.
 * Subclasses react to the collection in {@link #onCollected()}.
 */
public class Collectible extends PhysicsActor {

    /**
     * When false, attractIfNear() no longer checks the distance; flyToTarget() clears it so
     * collection starts only once.
     */
    protected boolean attractable = true;

    protected boolean active = true;

    protected Player target;

    /**
     * Set once {@link #onCollected()} has been called.
     */
    protected boolean collected;

    /**
     * Guards flyToTarget() against a second start; collect() does nothing once the collection
     * began.
     */
    protected boolean flying = false;

    /**
     * Number of collections currently in progress.
     */
    static int flyingCount;

    /**
     * When true, the body is a circle instead of a box.
     */
    protected boolean round;

    protected Vector2 center = new Vector2();

    protected Vector2 targetCenter = new Vector2();


    public Collectible(World world) {
        super(world);
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // The same 54 by 54 as a box, so it fits inside one.
        setSize(54.0F, 54.0F);
        objectType = com.badlogic.gdx.game.types.ObjectType.Bonus;
    }

    public void drop() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // Does nothing until the body exists, which is after placeBody().
        if (body != null) {
            body.setType(BodyDef.BodyType.DynamicBody);
            body.setGravityScale(1.0F);
            // Sensor off, so the falling item lands on what it meets.
            fixture.setSensor(false);
        }
    }

    public boolean isActive() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        return active;
    }

    public void setActive(boolean active) {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        this.active = active;
    }

    public void setAttractable(boolean active) {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        this.attractable = active;
    }

    @Override
    public void a(float delta) {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        super.a(delta);
        // Checked every frame, after the parent's update has moved the item.
        attractIfNear();
    }

    /**
     * Starts the collection when the target's center is closer
     * than 400 to this item's center.
     */
    protected void attractIfNear() {
        // setTarget() must have been called before the first frame, or reading target here throws.
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // No proximity check while the target's magnet is off.
        if (!target.isMagnetActive()) {
            return;
        }
        if (attractable) {
            center.set(getX() + getWidth() / 2.0F,
                    getY() + getHeight() / 2.0F);
            targetCenter.set(target.getX() + target.getWidth() / 2.0F,
                    target.getY() + target.getHeight() / 2.0F);
            // Compares center distance against 400 world units. For example, with centers 300 and
            // 280 apart on the two axes, the distance is about 410, so collection does not start.
            if (Vector2.len(center.x - targetCenter.x, center.y - targetCenter.y) < 400.0F) {
                flyToTarget();
            }
        }
    }


    protected void flyToTarget()
    {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // flying is set before anything else, so collect() and this method both leave the item
        // alone from here on.
        if (flying)
            return;
        flying = true;
        attractable = false;
        // The target point is only a placeholder that the follow action overwrites each frame;
        // each repeat restarts from the item's current spot in a 0.25 s leg.
        final com.badlogic.gdx.scenes.scene2d.actions.MoveToAction effect =
                com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned(
                        this.target.getWidth() / 2.0F,
                        this.target.getHeight() / 2.0F,
                        1, 0.25F,
                        com.badlogic.gdx.math.Interpolation.pow2Out);
        // Turns off touch and clears actions so only the collection actions run.
        setSyncFromBody(false);
        // Without a body the item meets no contacts on its way.
        destroyBody();
        // Waits flyingCount times 0.02 s, then repeats the move forever. The follow action below
        // retargets it each frame.
        addAction(
            com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(flyingCount * 0.02F),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(-1, effect)
            )
        );
        // Raised after the delay is read, so the first item waits 0 s and a third concurrent one
        // waits 0.04 s.
        flyingCount++;
        // follows the target and finishes the collection once it is reached
        addAction(new com.badlogic.gdx.scenes.scene2d.Action() {
            {
                CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
            }

            @Override
            public boolean act(float delta) {
                CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
                // Read every frame because the player keeps moving.
                Player target = Collectible.this.target;
                effect.setPosition(target.getX() + target.getWidth() / 2.0F,
                         target.getY() + target.getHeight() / 2.0F,
                         1);
                // Finishes once the item's center is within half the target's width of the
                // target's center.
                if (Vector2.len(target.getX() + target.getWidth() / 2.0F - Collectible.this.getX() - Collectible.this.getWidth() / 2.0F,
                             target.getY() + target.getHeight() / 2.0F - Collectible.this.getY() - Collectible.this.getHeight() / 2.0F) <= target.getWidth() / 2.0F) {
                    // The collected check keeps onCollected() to a single call even if
                    // collect() already ran it.
                    if (!Collectible.this.collected) {
                        Collectible.this.collected = true;
                        Collectible.this.onCollected();
                    }
                    Collectible.this.remove();
                    // Lowered only on arrival; an item removed before reaching the target leaves
                    // the count raised.
                    flyingCount--;
                    // true ends the follow action; for a 54-wide player it ends within 27 of the
                    // player's center.
                    return true;
                }
                return false;
            }

        });
    }

    @Override
    public boolean a(com.badlogic.gdx.j.Collider other) {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // Only blocks, the player and stage or other physics collide; all else passes through.
        switch (other.a()) {
        case BlockBox:
        case Player:
        case StageAirLandPhysic:
        case StagePhysic:
        case OtherPhysic:
            return true;
        default:
            return false;
        }
    }

    public void placeBody() {
        // The sensor keeps the item from pushing or being pushed while it sits inside a box; a
        // width of 54 gives a circle of radius 27.
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        if (round) {
            addCircle(getX(), getY(), getWidth() / 2.0F);
        } else {
            addBox(getX(), getY(), getWidth(), getHeight());
        }
        // Starts static; drop() later switches it to dynamic with gravity scale 1 when the item is
        // dropped.
        fixture.setSensor(true);
        body.setType(BodyDef.BodyType.StaticBody);
    }

    /**
     * Sets the actor that collects this item.
     * @param target
     */
    public void setTarget(Player target) {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        this.target = target;
    }

    /**
     * Collects at once without flying. onCollected() runs at most once, and removal is
     * deferred.
     */
    public void collect() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // A flying item is finished by its follow action instead.
        if (flying) {
            return;
        }
        if (!collected) {
            collected = true;
            onCollected();
        }
        // Removal runs from an action, so a call from inside a contact callback does not destroy a
        // body while Box2D is stepping.
        addActor(
            com.badlogic.gdx.w.SceneTools.actorRunning(new com.badlogic.gdx.action.RunnableAction() {
                {
                    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
                }

                @Override
                public void run() {
                    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
                    Collectible.this.destroyBody();
                    Collectible.this.remove();
                }
            })
        );
    }

    @Override
    protected void l() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        super.l();
        // stops a falling item when it touches the stage
        contactHandlers.add(
            new com.badlogic.gdx.j.ContactHandler(com.badlogic.gdx.game.types.ObjectType.StageAirLandPhysic) {
                {
                    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
                }

                @Override
                public void a(com.badlogic.gdx.j.Collider self, com.badlogic.gdx.j.Collider other,
                        Contact contact, Manifold oldManifold) {
                    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
                    // Only a falling dynamic item is stopped: its gravity scale and velocity are
                    // zeroed so it rests on contact.
                    if (Collectible.this.body.getType() == BodyDef.BodyType.DynamicBody) {
                        Collectible.this.body.setGravityScale(0.0F);
                        Collectible.this.body.setLinearVelocity(0.0F, 0.0F);
                    }
                }
            }
        );

    }

    /**
     * Called once when the item is collected.
     * <p>
     * By default it does nothing.
     */
    protected void onCollected() {
        onFirstTrigger();
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    }

    /** Called once when the item is collected, by onCollected unless a subclass overrides it. */
    protected void onFirstTrigger() {
    }
}
