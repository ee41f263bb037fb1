package com.badlogic.gdx.game.player;

import com.badlogic.gdx.c.a.PhysicsActor;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.helper.WorldScale;

/**
 * This is the movement controller for a physics actor.
 */
public class MoveController {

    // movement states
    boolean movingLeft, movingRight, jumping, jumpApplied,
            falling;

    // store the current velocity here when retrieving each frame
    float velocityX, velocityY;

    // flag to stop the entity without removing from world
    boolean stopped;

    /**
     * Body Y from the previous update, compared with the current one to tell whether the body is
     * rising or dropping.
     */
    float lastPosition;

    // the target we are controlling, this could be a player
    // or an enemy object for example.
    PhysicsActor target;

    // jumping count is compared to the max allowed jumps
    // and will be 0 when the land method is called.
    int maxJumps = 1, jumpCount = 0;

    // standing means on the ground
    boolean standing = true;

    // this must be true before any movement takes effect
    boolean enabled;

    // movement speeds, these should be used when using touch
    // screen or keyboard controls to move the target object
    float moveSpeed, jumpSpeed;

    // base horizontal velocity, the move speed is added to it
    float velocityOffset;

    // when false the horizontal velocity is reset to velocityOffset
    // each frame, when true the body's current horizontal velocity is kept.
    boolean useOffset;

    // callback
    Callback onFall, onJump, onLand;

    // asks an enemy to turn its body back upright when it tips over
    boolean keepUpright;

    public MoveController() {
        enabled = true;
        // default speeds
        moveSpeed = 400f;
        jumpSpeed = 800f;
        velocityOffset = 0;
        useOffset = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean e) {
        this.enabled = e;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean s) {
        stopped = s;
    }

    public void setVelocityOffset(float v) {
        velocityOffset = v;
    }

    public void setUseOffset(boolean u) {
        useOffset = u;
    }

    /*
     * fires on jump
     */
    public void setOnJump(Callback callback) {
        onJump = callback;
    }

    /*
     * fires on fall
     */
    public void setOnFall(Callback callback) {
        onFall = callback;
    }

    /*
     * fires on land
     */
    public void setOnLand(Callback callback) {
        onLand = callback;
    }

    /**
     * Only swaps when one direction is active; with neither set, the target stays idle.
     */
    public void flipDirection() {
        if (movingLeft || movingRight) {
            // swap directions
            movingLeft = !movingLeft;
            movingRight = !movingRight;
        }
    }

    /**
     * Does nothing while disabled, so the target is not replaced either.
     */
    public void followTarget(PhysicsActor target, float delta) {
        if (!enabled) {
            return;
        }
        // set the target to follow
        this.target = target;
        // our move update proxy
        updateMovement(delta);
    }

    /**
     * Ignored if already falling, so onFall fires once per fall.
     */
    public void startFalling() {
        if (falling) {
            return; // already falling
        }
        standing = false;
        jumping = false;
        falling = true;
        // fall callback
        if (onFall != null) {
            onFall.call();
        }
    }

    public void startJumping() {
        // jumping ready for logic
        jumping = true;
        jumpApplied = true;
        falling = false;
        standing = false;
        // dispatch start jump
        if (onJump != null) {
            onJump.call();
        }
    }

    /**
     * Ignored if already standing, so onLand fires once per landing.
     */
    public void startLanding() {
        if (standing) {
            return; // already standing
        }
        standing = true;
        falling = false;
        jumping = false;
        // reset jump count
        jumpCount = 0;
        // land callback
        if (onLand != null) {
            onLand.call();
        }
    }

    /**
     * Runs the jump, fall and land state machine once per frame and pushes the computed velocity
     * to the body; needs a target with a body.
     */
    public void updateMovement(float delta) {
        // make sure a target was set
        if (target == null || target.getBody() == null) {
            return;
        }
        // this movement code only works with body objects since it uses the
        // physics simulator.

        // a stopped target gets no velocity
        if (stopped) {
            target.body.setLinearVelocity(0, 0);
            return;
        }

        // vertical movement since the last frame, in pixels
        int rise = (int) WorldScale.toPixels(target.getBodyY() - lastPosition);
        target.body.setAwake(true);

        // get the current velocity, since an impulse or force may be applied,
        // and this will apply to x and y at all times.
        velocityX = WorldScale.toPixels(target.getBody().getLinearVelocity().x);
        velocityY = WorldScale.toPixels(target.getBody().getLinearVelocity().y);

        // leave the current velocity alone? mostly this will be true if useOffset is used and
        // you don't want to create a motion.
        if (!useOffset) {
            // Without the offset flag, any horizontal velocity from impulses or forces is
            // discarded each frame.
            velocityX = velocityOffset;
        }

        // if using key/button controls, these movement speeds need to be used.

        if (movingLeft && !movingRight) {
            velocityX = -moveSpeed + velocityOffset;
        } else if (movingRight && !movingLeft) {
            velocityX = moveSpeed + velocityOffset;
        } else if (standing) {
            // no movement, set the default velocity
            velocityX = velocityOffset;
        }

        // handle the jumping, including falling and landing states.

        if (jumping) {
            // tryExtraJump clears jumpApplied, so the jump speed is set on exactly the next
            // update; startJumping alone sets it true and adds no speed.
            if (!jumpApplied) {
                // set the speed for jumping, this only applies once.
                velocityY = jumpSpeed;
                jumpApplied = true;
            } else if (rise <= 0) {
                // start falling
                startFalling();
            }
        } else if (falling) {
            if (target.isTouchingGround()) {
                startLanding();
            } else if (rise > 0) {
                // rising again while falling restarts the jump
                startJumping();
            }
        } else if (standing) {
            if (!target.isTouchingGround()) {
                // handle straight-jumps from the standing position
                if (rise > 0) {
                    startJumping();
                } else {
                    startFalling();
                }
            }
        } else {
            System.out.println("MOVE STATUS ERROR!!.");
        }

        // Must be stored after the state checks so the next frame's rise compares against this
        // frame.
        lastPosition = target.getBodyY();

        // apply the velocity when it changed or while not standing
        if (WorldScale.toWorld(velocityX) != target.body.getLinearVelocity().x ||
                !standing) {
            target.body.setLinearVelocity(
                    WorldScale.toWorld(velocityX),
                    WorldScale.toWorld(velocityY)
            );
        }
    }

    public void tryExtraJump() {
        // With maxJumps = 1, one extra jump is allowed until startLanding resets the count to 0.
        if (jumpCount < maxJumps) {
            startJumping();
            jumpCount++;
            // so the jump speed is applied on the next update
            jumpApplied = false;
        }
    }

    public boolean isMovingLeft() {
        return movingLeft;
    }

    public void setMovingLeft(boolean moving) {
        movingLeft = moving;
        // Setting left also forces right to the opposite; setLeftFlag changes only the left flag.
        movingRight = !movingLeft;
    }

    public void setLeftFlag(boolean moving) {
        movingLeft = moving;
    }

    public boolean isMovingRight() {
        return movingRight;
    }

    public void setMovingRight(boolean moving) {
        movingRight = moving;
    }

    public void setMaxJumps(int max) {
        maxJumps = max;
    }

    public void setJumpCount(int num) {
        jumpCount = num;
    }

    public boolean isJumping() {
        return jumping;
    }

    public boolean isFalling() {
        return falling;
    }

    public boolean isStanding() {
        return standing;
    }

    public void setMoveSpeed(float speed) {
        this.moveSpeed = speed;
	}
	
	public void setJumpSpeed(float speed) {
		this.jumpSpeed = speed;
	}

    /**
     * Leaves stopped, enabled and jumpApplied unchanged.
     */
    public void reset() {
        movingLeft = false;
        movingRight = false;
        falling = false;
        jumping = false;
        standing = true; // assume we start on a solid platform
        jumpCount = 0; // no extra jumps used yet
    }

    public void clearMovingDirection() {
        movingLeft = false;
        movingRight = false;
    }

    public void setKeepUpright(boolean keep) {
        keepUpright = keep;
    }

    public boolean isKeepUpright() {
        return keepUpright;
    }

    /**
     * True unless isOnGround.
     */
    public boolean isOnAir() {
        return !isOnGround();
    }

    /**
     * True while standing with the target's foot sensor on the ground, so a target without a foot
     * sensor is always in the air.
     */
    public boolean isOnGround() {
        return standing && target != null && target.isTouchingGround();
    }

    /**
     * Starting a fall fires onFall as startFalling does; clearing it leaves the other states as
     * they are.
     */
    public void setFalling(boolean fall) {
        if (fall) {
            startFalling();
        } else {
            falling = false;
        }
    }

    public void stopVelocityY() {
        velocityY = 0;
        if (target != null && target.getBody() != null) {
            target.body.setLinearVelocity(target.body.getLinearVelocity().x, 0);
        }
    }

    /**
     * Jumps at jumpSpeed straight away, however many jumps were made since the last landing.
     */
    public void jump() {
        startJumping();
        velocityY = jumpSpeed;
        if (target != null && target.getBody() != null) {
            target.body.setLinearVelocity(target.body.getLinearVelocity().x, WorldScale.toWorld(jumpSpeed));
        }
    }
}
