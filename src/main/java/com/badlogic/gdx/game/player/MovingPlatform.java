package com.badlogic.gdx.game.player;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.c.a.PhysicsActor;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.listener.Condition;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * A moving platform, set going by start(MoveMode):
 * <ul>
 * <li>Balance: a plank that tips towards the side the player stands on, and back when left;</li>
 * <li>Gravity: falls half a second after the player steps on it, through everything, and is gone
 * once below the map;</li>
 * <li>Vertical: once stepped on, rises by the distance (setDistance) and then goes down and up
 * between its start and there;</li>
 * <li>Horizontal: once stepped on, goes right by the distance and back, again and again.</li>
 * </ul>
 * The platforms move as kinematic bodies at SPEED, so riders are carried along.
 */
public class MovingPlatform extends PhysicsActor implements com.badlogic.gdx.j.ContactEntryListener {

    public enum MoveMode {
        Balance, Gravity, Vertical, Horizontal
    }

    /** Pixels a second. */
    static final float SPEED = 100.0F;
    /** The most a Balance plank tips, in radians. */
    static final float MAX_TILT = 0.35F;

    /** The y a rising platform stops at. */
    float riseHeight;
    /** Set once the player has stepped on the platform. */
    boolean activated;
    Player player;
    Player rider;
    MoveMode mode;
    float span;
    float distance;
    float startX;
    float startY;
    boolean moving;
    int direction = 1;
    com.badlogic.gdx.scenes.scene2d.ui.Image image;

    public MovingPlatform(World world) {
        super(world);
        setSize(108.0F, 27.0F);
        span = getWidth();
        objectType = ObjectType.OtherPhysic;
        image = SceneUtils.loadImage("dialog/platform.png");
        addActor(image);
        image.setSize(getWidth(), getHeight());
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /** The length of a Balance plank. */
    public void setSpan(float span) {
        this.span = span;
    }

    public float getSpan() {
        return span;
    }

    public MoveMode getMode() {
        return mode;
    }

    /** How far a Vertical or Horizontal platform travels, in pixels. */
    public void setDistance(float distance) {
        this.distance = distance;
    }

    /** Builds the body where the platform stands and starts it in the given mode, from the start. */
    public void start(MoveMode mode) {
        // Old actions and the old body go first, so calling start again restarts the platform
        // rather than stacking a second sequence or body.
        clearActions();
        destroyBody();
        this.mode = mode;
        activated = false;
        moving = false;
        rider = null;
        direction = 1;
        startX = getX();
        startY = getY();
        // Read from distance now, so setDistance must come before start.
        riseHeight = startY + distance;
        image.setSize(getWidth(), getHeight());
        // Only the balance plank turns, so only it lets the actor follow the body's angle.
        fixedRotation = mode != MoveMode.Balance;
        addBox(getX(), getY(), getWidth(), getHeight());
        // Kinematic in every mode at first.
        body.setType(BodyDef.BodyType.KinematicBody);
        switch (mode) {
            case Gravity:
                addAction(Actions.sequence(new WaitForActivation(this), Actions.delay(0.5F), new SetDynamicBody(this)));
                setDieCondition(new Condition() {
                    @Override
                    public boolean check() {
                        // Dies once its top edge is below y 0.
                        return getY() + getHeight() < 0;
                    }
                });
                break;
            case Vertical:
                // After the rise it starts with direction -1, heading back down towards startY.
                addAction(Actions.sequence(new WaitForActivation2(this), new RiseToHeight(this), startMoving(-1)));
                break;
            case Horizontal:
                addAction(Actions.sequence(new WaitForActivation3(this), startMoving(1)));
                break;
            default:
                break;
        }
    }

    private RunnableAction startMoving(final int direction) {
        return new RunnableAction() {
            @Override
            public void run() {
                MovingPlatform.this.direction = direction;
                moving = true;
            }
        };
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // There is no body before start, so there is nothing to steer.
        if (body == null) {
            return;
        }
        if (mode == MoveMode.Balance) {
            float target = 0;
            if (rider != null) {
                // The rider's centre offset from the plank's centre, in half-widths: -1 at the
                // left end, 1 at the right, clamped beyond them. For a 108 px plank, a rider 27 px
                // right of centre gives 0.5, so the target is -0.175 rad.
                float side = (rider.getX() + rider.getWidth() / 2 - getX() - getWidth() / 2) / (getWidth() / 2);
                target = -MAX_TILT * Math.max(-1, Math.min(1, side));
            }
            // Turns at three times the remaining angle per second. From 0 towards -0.35 it starts
            // at -1.05 rad/s and slows as it closes in.
            body.setAngularVelocity((target - body.getAngle()) * 3);
        } else if (moving) {
            float travelled = mode == MoveMode.Vertical ? getY() - startY : getX() - startX;
            // Keeps travel between 0 and distance along its axis. Past either end the direction
            // flips, so a frame's overshoot is pulled back.
            if (travelled >= distance) {
                direction = -1;
            } else if (travelled <= 0) {
                direction = 1;
            }
            // SPEED is in pixels, and toWorld turns it into body units before it becomes a
            // velocity.
            float speed = WorldScale.toWorld(SPEED * direction);
            if (mode == MoveMode.Vertical) {
                body.setLinearVelocity(0, speed);
            } else {
                body.setLinearVelocity(speed, 0);
            }
        }
    }

    @Override
    public boolean a(com.badlogic.gdx.j.Collider other) {
        // Moves through the ground and walls; only what can ride or hit it touches it.
        switch (other.a()) {
            case Player:
            case OnLandCheckSession:
            case PlayerBullet:
            case Bonus:
            case EnemyMonster:
                return true;
            default:
                return false;
        }
    }

    /** The player getting on: standing on its upper half sets it going. */
    @Override
    public void b(com.badlogic.gdx.j.Collider other) {
        if (other instanceof Player) {
            rider = (Player) other;
            // The rider is tracked whatever side it touches, but only a rider at or above the
            // plank's middle sets activated.
            if (rider.getY() >= getY() + getHeight() / 2) {
                activated = true;
            }
        }
    }

    @Override
    public void c(com.badlogic.gdx.j.Collider other) {
        // Only the tracked rider clears it. Another player leaving leaves rider as it is.
        if (other == rider) {
            rider = null;
        }
    }
}
