/*
 * Models a bomb the player throws. It flies sideways at a fixed speed and bursts into a flame
 * animation. The constructor builds the bomb image and a hidden flame animation, and launch must
 * run before the bullet moves, because it creates the Box2D sensor body and sets the direction.
 * Each frame the velocity is forced back to full speed. The bullet explodes after travelling 505
 * pixels or on its first contact with a handled object type. explode hides the bomb, plays the
 * flame once and queues body removal, and the flame's completion then destroys the actor.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.c.a.PhysicsActor;
import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;

public class PlayerBullet extends PhysicsActor {

    /**
     * Horizontal speed in pixels per second, converted to world units whenever it is applied.
     */
    float speed = 900;
    /**
     * X position at launch, the start point for the travel distance check.
     */
    float launchX;
    com.badlogic.gdx.scenes.scene2d.ui.Image bombImage;
    FrameAnimation flameAnimation;
    boolean facingLeft;
    boolean exploded;

    public PlayerBullet(World world) {
        super(world);
        // Marks this actor as a player bullet for the collision filtering and listener matching
        // done by other objects.
        objectType = ObjectType.PlayerBullet;
        // flame sprite sheet
        TextureRegion sheet1 = SceneUtils.loadNearestSprite("dialog/flame_bullet.png");
        bombImage = SceneUtils.loadImage("dialog/item_bomb.png");

        // sheet is 4x1 cells
        com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureRegion> frames = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureRegion>();

        frames.add(SceneUtils.getGridCell(sheet1, 4, 1, 1, 0));
        frames.add(SceneUtils.getGridCell(sheet1, 4, 1, 2, 0));
        frames.add(SceneUtils.getGridCell(sheet1, 4, 1, 3, 0));

        flameAnimation = new FrameAnimation();
        flameAnimation.setFrames(
                frames,
                0.1f);

        // set the bullet size
        setSize(45, 45);
        addActor(bombImage);
        bombImage.setSize(getWidth(), getHeight());
        bombImage.moveBy(0, 0);
        // 1 is the centre alignment, so the spin added in launch turns the bomb about its middle.
        bombImage.setOrigin(1);
        addActor(flameAnimation);
        flameAnimation.setPosition(getWidth() / 2, getHeight() / 2, 1);
        flameAnimation.setScale(3);
        // The flame stays hidden, stopped and non-looping until explode shows and restarts it, so
        // it plays exactly once.
        flameAnimation.setVisible(false);
        flameAnimation.setLooping(false);
        flameAnimation.setPlaying(false);

        /*
         * listen for full completion of the animation, then destroy this bullet
         */
        flameAnimation.setCompletionListener(new AnimationListener<FrameAnimation>() {
            @Override
            public void onEvent(FrameAnimation animation) {
                // The flame only plays after explode, so the bullet is destroyed once its
                // explosion has finished.
                destroy();
            }
        });
    }

    @Override
    public boolean shouldCollide(Collidable collider) {
        // Only the listed types collide, and any other type, including another player bullet,
        // returns false.
        switch (collider.getType()) {
            case BlockBox:
            case WoodBox:
            case EnemyBullet:
            case EnemyMonster:
            case OtherPhysic:
            case StageAirLandPhysic:
            case StagePhysic:
                return true;
        }

        return false;
    }

    @Override
    public void a(float dt) {
        super.a(dt);
        if (body != null) {
            float impulse = facingLeft ? -speed : speed;
            // Vertical velocity is zeroed and horizontal speed reset every frame, so contacts
            // never slow or deflect the bullet.
            body.setLinearVelocity(WorldScale.toWorld(impulse), 0);
        }
        // explode after travelling far enough
        if (!exploded && Math.abs(getX() - launchX) > 505.0F) {
            explode();
        }
    }

    /**
     * Call this when the player launches this bullet instance.
     */
    public void launch(boolean left) {
        launchX = getX();
        // An existing body is destroyed first, so a relaunch never leaves two bodies in the world.
        if (body != null) {
            // destroy it
            world.destroyBody(body);
        }
        // start spinning
        bombImage.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(-1,
                com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy((left ? 1 : -1) * 360, 0.4f)
        ));
        bounds.set(getX(), getY(), getWidth(), getHeight());
        com.badlogic.gdx.physics.box2d.BodyDef bd = new com.badlogic.gdx.physics.box2d.BodyDef();
        bd.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody;
        bd.fixedRotation = fixedRotation;

        float hw = WorldScale.toWorld(getWidth()) / 2;
        float hh = WorldScale.toWorld(getHeight()) / 2;
        // Box2D places a body by its centre, so half the size is added: a 45 by 45 actor at (100,
        // 50) pixels gets its centre at (122.5, 72.5) pixels.
        bd.position.set(WorldScale.toWorld(getX()) + hw, WorldScale.toWorld(getY()) + hh);

        com.badlogic.gdx.physics.box2d.FixtureDef fixtureDef = new com.badlogic.gdx.physics.box2d.FixtureDef();
        fixtureDef.friction = 0;
        fixtureDef.restitution = 0;

        // create new physics object from the created bounds
        CircleShape shape = new CircleShape();
        // The radius uses half the width only, which fits the square 45 by 45 size.
        shape.setRadius(hw);
        fixtureDef.shape = shape;
        // create body for collision detection
        body = world.createBody(bd);
        fixture = body.createFixture(fixtureDef);
        // Links the fixture back to this bullet so contact handling can find the actor.
        fixture.setUserData(this);
        // Box2D copies the shape into the fixture, so it can be freed straight away.
        shape.dispose();
        body.setBullet(true);
        fixture.setRestitution(0);
        fixture.setDensity(0.3f);
        // As a sensor the bullet reports contacts but gets no collision response, so it passes
        // through what it hits.
        fixture.setSensor(true);
        // The density was changed after the fixture was created, so the mass has to be recomputed
        // from it.
        body.resetMassData();
        // With no gravity the bullet keeps a straight horizontal line.
        body.setGravityScale(0);
        // update orientation
        facingLeft = left;
    }

    public void explode() {
        // The flag is set before the visibility check, and a visible flame means the explosion is
        // already under way.
        exploded = true;
        // explosion already started
        if (flameAnimation.isVisible())
            return;
        bombImage.setVisible(false);
        flameAnimation.setVisible(true);
        flameAnimation.restart();

        // schedule removal of the body event
        addAction(new RunnableAction() {
            @Override
            public void run() {
                destroyBody();
            }
        });
    }

    /**
     * Do a general update to the bullet's velocity so that it doesn't lose momentum.
     */
    public void applyVelocity() {
        // Reads body without a null check, so it must only be called after launch has created the
        // body.
        float impulse = facingLeft ? -speed : speed;
        body.setLinearVelocity(WorldScale.toWorld(impulse), 0);
    }

    @Override
    protected void initialize() {
        super.initialize();
        final com.badlogic.gdx.utils.Array<com.badlogic.gdx.j.ContactHandler> listeners = contactHandlers;

        // the bullet explodes on contact with boxes, enemies and the ground
        listeners.add(new CollisionListener(
                ObjectType.BlockBox,
                ObjectType.WoodBox
        ) {
            @Override
            public void beginContact(Collidable self, Collidable other, Contact contact) {
                // The exploded guard makes sure that several contacts in one step trigger only one
                // hit and one explosion.
                if (!exploded) {
                    ((BodyListener) other).onBombHit();
                    explode(); // handles destruction logic
                }
            }
        });

        listeners.add(new CollisionListener(
                ObjectType.EnemyMonster,
                ObjectType.EnemyBullet
        ) {

            @Override
            public void beginContact(Collidable self, Collidable other, Contact contact) {
                if (!exploded) {
                    explode();
                    // defeat the enemy
                    com.badlogic.gdx.c.a.ChasingEnemy e = (com.badlogic.gdx.c.a.ChasingEnemy) other;
                    // The enemy is defeated only when isTurnAtEdge is true; otherwise the bullet
                    // still explodes without effect.
                    if (e.isTurnAtEdge()) {
                        e.onDefeated();
                    }
                }
            }
        });

        // bullet land on stage ground, some other physics object, or air land block.
        listeners.add(new CollisionListener(
                ObjectType.OtherPhysic,
                ObjectType.StageAirLandPhysic,
                ObjectType.StagePhysic
        ) {

            @Override
            public void beginContact(Collidable self, Collidable other, Contact contact) {
                if (!exploded) {
                    explode();
                }
            }
        });
    }
}
