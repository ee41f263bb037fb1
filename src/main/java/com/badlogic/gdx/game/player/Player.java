/*
 * A player actor that ties a physics body to a set of sprite-sheet animations and a movement
 * controller. On each frame, a passes the player to the controller, sets facing and animation from
 * input, and counts down the power-up, hurt, shield and stun timers. The contact handlers
 * registered in initialize react to the stage, boxes, bonuses, enemies, traps and zones. They call
 * back into the hit, bounce and death methods, often through queued actions. The dead flag stops
 * the frame updates, and the crush handlers read and set it too.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.c.a.PhysicsActor;
import com.badlogic.gdx.action.SpinJumpAction;
import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.helper.LabelFactory;
import com.badlogic.gdx.helper.RandomUtils;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.utils.Array;

public class Player extends PhysicsActor
{
    /**
     * Seconds left on the magnet, the shield and the stun. Each counts down by delta once per
     * frame, and a value at or below zero means the effect is off.
     */
    float magnetTimer;
    float invincibleTimer;
    float stunTimer;
    /**
     * Power-up flags. Each is set on every frame while its timer is positive and cleared by its
     * end method.
     */
    boolean boosting;
    boolean jumpShoesOn;
    boolean magnetOn;
    /**
     * Set by playDeathAnimation, and by the crush handlers before their death action runs. While
     * it is set, a skips all movement and timers; revive clears it.
     */
    boolean dead;
    /**
     * When set, setAnimation shows the new animation stopped at its start instead of restarting
     * it.
     */
    boolean frozen;
    float hurtTimer;
    float prevY;
    float currY;
    float lastBodyY;
    Callback finishListener;
    Action flashAction;
    /**
     * The track playing before the shield started; clearInvincible plays it again.
     */
    private String savedMusic;
    FrameAnimation currentAnim;
    float speedTimer;
    float jumpShoesTimer;
    /**
     * Starts at -1 so that the constructor's first setAnimation(0) is not skipped as a repeat.
     */
    int animIndex = -1;
    /**
     * Slots are filled by initAnimations. updateInput uses 0 when standing still, 1 while walking
     * and 3 in the air; takeHit and playDeathAnimation use 5.
     */
    FrameAnimation[] animations = new FrameAnimation[8];
    /**
     * Seconds per frame: the normal rate, and the walk rate used while speed shoes are on.
     */
    float frameDuration = 0.07f;
    float fastFrameTime = 0.04f;
    float walkSpeed = 230f;
    float jumpSpeed = 700f;
    /**
     * Derived from the field above at construction, so later changes to walkSpeed or jumpSpeed do
     * not update it; 230 * 1.3 gives 299 and 700 * 1.5 gives 1050.
     */
    float boostSpeed = walkSpeed * 1.3f;
    float maxSpeed = jumpSpeed * 1.5f;
    boolean inputEnabled = true;
    int maxJumps = 2;
    float speedDuration = 6f;
    /**
     * These three copy speedDuration once at construction, so each starts at 6 and is changed
     * afterwards only through its own setter.
     */
    float jumpShoesDuration = speedDuration;
    float magnetDuration = speedDuration;
    float invincibleDuration = speedDuration;
    /**
     * The stage contact handlers restore this value whenever they stop setting gravity to zero.
     */
    float gravityScale = 1.5f;
    float density = 1f;
    float afterimageTimer = 0f;
    MoveController controller;

    /**
     * Sets up animations before anything reads currentAnim; the controller takes walkSpeed as move
     * speed and jumpSpeed as jump speed.
     */
    public Player(World world)
    {
        super(world);
        initAnimations();
        setOrigin(1);
        setAnimation(0);
        objectType = ObjectType.Player;
        cutCorners = true;
        controller = new MoveController();
        controller.setMoveSpeed(walkSpeed);
        controller.setJumpSpeed(jumpSpeed);
        controller.setMaxJumps(maxJumps);
        hasFootSensor = true;
        // The state label is only built while SoundPaths.showPlayerState is set.
        if(SoundPaths.showPlayerState)
        {
            // label above the player showing its movement state
            Label label = LabelFactory.createLabel("");
            label.setColor(Color.RED);
            addActor(label);
            label.setPosition(getWidth() / 2, getHeight(), 1);
            label.setFontScale(0.5f);
            label.setAlignment(1);
            label.setOrigin(1);
            label.addAction(new MoveStateLabelAction(this, label));
            // The land callback is registered only together with the label. Without the debug
            // flag, this listener does not clear the stun or reset the jump count on landing.
            controller.setOnLand(new PlayerLandListener(this));
        }
    }

    public float getJumpShoesTime()
    {
        return jumpShoesTimer;
    }
    public float getJumpShoesDuration()
    {
        return jumpShoesDuration;
    }

    public void setJumpShoesDuration(float duration)
    {
        jumpShoesDuration = duration;
    }
    public float getSpeedTime()
    {
        return speedTimer;
    }
    public void setSpeedDuration(float duration)
    {
        speedDuration = duration;
    }

    public float getSpeedDuration()
    {
        return speedDuration;
    }

    public float getMagnetTime()
    {
        return magnetTimer;
    }

    public float getMagnetDuration()
    {
        return magnetDuration;
    }

    public void setMagnetDuration(float duration)
    {
        magnetDuration = duration;
    }

    public float getShieldTime()
    {
        return invincibleTimer;
    }

    public float getShieldDuration()
    {
        return invincibleDuration;
    }

    public void setShieldDuration(float duration)
    {
        invincibleDuration = duration;
    }

    public boolean isDead()
    {
        return dead;
    }

    public void setFinishListener(Callback onFinish)
    {
        this.finishListener = onFinish;
    }

    public void setInputEnabled(boolean enabled)
    {
        this.inputEnabled = enabled;
    }

    public MoveController getController()
    {
        return controller;
    }
    public void jump()
    {
        // The sound plays only while the jump count is below the limit; tryExtraJump is called
        // either way.
        if(controller.jumpCount < controller.maxJumps)
        {
            SoundManager.playSound(SoundPaths.jumpSound);
        }
        controller.tryExtraJump();
    }
    public void bounce(float velocity)
    {
        // The bounce counts as one jump, and the horizontal speed is kept.
        controller.setJumpCount(1);
        body.setLinearVelocity(body.getLinearVelocity().x, WorldScale.toWorld(velocity));
    }
    public boolean isSpeedActive()
    {
        return boosting;
    }

    public boolean isJumpShoesActive()
    {
        return jumpShoesOn;
    }

    public boolean isMagnetActive()
    {
        return magnetOn;
    }

    /**
     * Starts the boost window at the current speedDuration; updateTimers keeps boosting on while
     * it runs down.
     */
    public void startSpeedShoes()
    {
        speedTimer = speedDuration;
    }

    /**
     * Speeds up the walk animation and move speed together; endSpeedShoes restores both.
     */
    public void applySpeedShoes()
    {
        // updateTimers calls this on every frame while the timer runs, so repeated calls must
        // leave the same state.
        boosting = true;
        animations[1].setFrameDuration(fastFrameTime);
        controller.setMoveSpeed(boostSpeed);
    }

    public void endSpeedShoes()
    {
        // The guard makes repeated calls harmless and leaves the timer alone when no boost is on.
        if(boosting)
        {
            boosting = false;
            animations[1].setFrameDuration(frameDuration);
            controller.setMoveSpeed(walkSpeed);
            // Zeroing the timer lets an early call end the boost; otherwise the next updateTimers
            // would see a positive timer and apply the boost again.
            speedTimer = 0;
        }
    }

    public void startJumpShoes()
    {
        // Only the timer is set here; updateTimers applies the shoes from the next frame on.
        jumpShoesTimer = jumpShoesDuration;
    }
    /**
     * The jump shoes raise the jump limit to 4; endJumpShoes puts it back to 2.
     */
    public void applyJumpShoes()
    {
        jumpShoesOn = true;
        controller.setMaxJumps(4);

    }

    public void endJumpShoes()
    {
        if(jumpShoesOn)
        {
            jumpShoesOn = false;
            controller.setMaxJumps(2);
            // As in endSpeedShoes, zeroing the timer keeps updateTimers from applying the shoes
            // again on the next frame.
            jumpShoesTimer = 0;
        }
    }
    public void startMagnet()
    {
        magnetTimer = magnetDuration;
    }

    public void applyMagnet()
    {
        magnetOn = true;
    }

    public void endMagnet()
    {
        if(magnetOn)
        {
            magnetOn = false;
            magnetTimer = 0;
        }
    }

    public void faceLeft()
    {
        // Facing is stored only in the sign of the x scale, and isFacingLeft reads it back.
        setScaleX(-1f);
    }

    public void faceRight()
    {
        setScaleX(1f);
    }

    private void updateInput()
    {
        // While stunned, neither facing nor animation follows input, so the hurt animation set by
        // takeHit stays in place.
        if(isStunned())
        {
            return;
        }
        // The player turns only when exactly one direction is held and it faces the other way;
        // holding both keeps the current facing.
        if(controller.isMovingLeft() && !controller.isMovingRight() && getScaleX() > 0)
        {
            faceLeft();
        }
        else if(!controller.isMovingLeft() && controller.isMovingRight() && getScaleX() < 0)
        {
            faceRight();
        }
        if(controller.isStanding())
        {
            // The walk slot needs exactly one direction held; holding both or neither shows slot
            // 0.
            if(controller.isMovingLeft() != controller.isMovingRight())
            {
                setAnimation(1);
            }
            else
            {
                setAnimation(0);
            }
        }
        else
        {
            setAnimation(3);
        }
    }

    private void initAnimations()
    {
        for(int i = 0; i < animations.length; i++)
        {
            animations[i] = new FrameAnimation();
        }
        // The size is set before the animations are placed, because each one uses getWidth() for
        // its x position.
        setSize(37f, 70f);
        // Arguments after the first are slot, first cell and cell count. Slot 1 takes the eight
        // cells 1 to 8, and slots 2 and 4 both start at cell 10.
        addAnimation(0, 0, 0, 1);
        addAnimation(0, 1, 1, 8);
        addAnimation(0, 2, 10, 1);
        addAnimation(0, 3, 9, 1);
        addAnimation(0, 4, 10, 1);
        addAnimation(0, 5, 33, 1);
        addAnimation(0, 6, 36, 4);
        addAnimation(0, 7, 48, 1);
        // Slot 4 is then given new frames: two copies of the cell at column 5, row 3. It also gets
        // a listener that returns to slot 0.
        TextureRegion sheet = SceneUtils.loadNearestSprite("dialog/player_max.png");
        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(SceneUtils.getGridCell(sheet, 9, 6, 5, 3));
        frames.add(SceneUtils.getGridCell(sheet, 9, 6, 5, 3));
        FrameAnimation anim = animations[4];
        anim.setFrames(frames, frameDuration);
        anim.setOrigin(4);
        anim.setScale(0.9f);
        // Half the height of one row of the 6-row sheet, minus 15; the other slots subtract 10.
        anim.setPosition(getWidth() / 2, sheet.getRegionHeight() / 6 / 2 - 15, 1);
        anim.setRemoveOnFinish(false);
        anim.setPlayListener(new AnimationSelectListener(this));
        frames.clear();
    }

    private void addAnimation(int sheetIndex, int animIndex, int startFrame, int numFrames)
    {
        TextureRegion sheet = SceneUtils.loadNearestSprite("dialog/player_max.png");
        Array<TextureRegion> frames = new Array<TextureRegion>();
        for(int i = 0; i < numFrames; i++)
        {
            // Cells are numbered row by row on a 9-column grid: cell 10 is column 1, row 1, and
            // cell 33 is column 6, row 3.
            frames.add(SceneUtils.getGridCell(sheet, 9, 6, startFrame % 9, startFrame / 9));
            startFrame++;
        }

        animations[animIndex].setFrames(frames, frameDuration);
        animations[animIndex].setLooping(true);
        animations[animIndex].setOrigin(4);
        animations[animIndex].setScale(0.9f);
        animations[animIndex].setPosition(getWidth() / 2, sheet.getRegionHeight() / 6 / 2 - 10, 1);
        frames.clear();
    }

    public void setAnimation(int index)
    {
        // A request for the slot already shown returns early, so updateInput can call this on
        // every frame without restarting the animation.
        if(animIndex == index)
        {
            return;
        }
        if(currentAnim != null)
        {
            // Only one animation is a child at a time; the old one is removed before the new one
            // is added.
            currentAnim.remove();
        }
        currentAnim = animations[index];
        if(frozen)
        {
            currentAnim.setPlaying(false);
            currentAnim.reset();
        }
        else
        {
            currentAnim.restart();
        }
        addActor(currentAnim);
        animIndex = index;
    }

    @Override
    public void a(float delta)
    {
        super.a(delta);
        // The controller, input, timers and the hurt, shield and stun countdowns run only while
        // the player is alive.
        if(!dead)
        {
            controller.followTarget(this, delta);
            if(inputEnabled)
            {
                updateInput();
            }
            updateTimers(delta);
            if(hurtTimer > 0)
            {
                hurtTimer -= delta;
                if(hurtTimer <= 0)
                {
                    clearHurt();
                }
            }
            if(invincibleTimer > 0)
            {
                invincibleTimer -= delta;
                if(invincibleTimer <= 0)
                {
                    clearInvincible();
                }
            }

            if(stunTimer > 0)
            {
                stunTimer -= delta;
                // Touching the ground while not moving up ends the stun at once, so the player
                // regains control on landing.
                if(isTouchingGround() && body.getLinearVelocity().y <= 0)
                {
                    stunTimer = 0;
                }
                if(stunTimer <= 0)
                {
                    // setStun turned the controller off; it is turned back on during the frame in
                    // which the countdown reaches zero.
                    controller.setEnabled(true);
                }
            }
        }
        // Runs even while dead, after the frame's updates.
        groundContacts.clear();
    }

    @Override
    protected void syncPosition()
    {
        super.syncPosition();
        // Keeps the previous frame's Y so isStomping can tell whether the player moved down.
        prevY = currY;
        currY = getY();
        if(body != null)
        {
            lastBodyY = getBodyY();
        }
    }

    private void updateTimers(float delta)
    {
        // Each power-up follows the same pattern. It is applied on every frame while its timer is
        // positive, and ended once when the timer has run out and its flag is still set.
        if(speedTimer > 0)
        {
            speedTimer -= delta;
            applySpeedShoes();
        }
        else if(boosting)
        {
            endSpeedShoes();
        }

        if(jumpShoesTimer > 0)
        {
            jumpShoesTimer -= delta;
            applyJumpShoes();
        }
        else if(jumpShoesOn)
        {
            endJumpShoes();
        }
        if(magnetTimer > 0)
        {
            magnetTimer -= delta;
            applyMagnet();
        }
        else if(magnetOn)
        {
            endMagnet();
        }

        // While boosting or on jump shoes, leaves an afterimage about every 0.05 seconds.
        if(boosting || jumpShoesOn)
        {
            afterimageTimer += delta;
            if(afterimageTimer > 0.05f)
            {
                // Resetting to 0 instead of subtracting 0.05 drops the leftover time. With delta
                // 0.03 the timer reads 0.03, then 0.06, fires, and starts again from 0.
                afterimageTimer = 0;
                leaveAfterimage();
            }
        }
    }

    /**
     * Leaves a fading copy of the current frame behind the player.
     */
    public void leaveAfterimage()
    {
        // Copies the frame the active slot is showing. animIndex is valid from the constructor on.
        FrameAnimation anim = animations[animIndex];
        Image afterimage = new Image(anim.getFrames()[anim.getFrameIndex()]);
        getParent().addActor(afterimage);
        // One below the player's index, so the copy is drawn behind it.
        afterimage.setZIndex(getZIndex() - 1);
        afterimage.setColor(0.5f, 0.5f, 1f, 1f);
        afterimage.setOrigin(1);
        // Multiplying by the player's x scale mirrors the copy when the player faces left.
        afterimage.setScale(anim.getScaleX() * getScaleX(), anim.getScaleY());
        // Alignment 1 centres the copy on the animation's centre, 5 units lower.
        afterimage.setPosition(getX() + anim.getX() + anim.getWidth() / 2,
                 getY() + anim.getY() + anim.getHeight() / 2 - 5, 1);
        // The copy fades over 0.1 seconds and then removes itself from the parent.
        afterimage.addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.removeActor()));
    }

    public void createBody()
    {
        addBox(getX(), getY(), getWidth(), getHeight());
        // Marked as a bullet so that Box2D uses continuous collision for this fast-moving body.
        body.setBullet(true);
        fixture.setFriction(0f);
        fixture.setDensity(density);
        // resetMassData recomputes the mass after the density change.
        body.resetMassData();
        body.setGravityScale(gravityScale);
    }

    @Override
    public void destroyBody()
    {
        super.destroyBody();
        boosting = false;
        controller.reset();
    }

    public void scheduleHit()
    {
        // TrapContactListener calls this from preSolve. The hit is queued so that takeHit runs on
        // the next act pass, where it ignores repeats while hurt or shielded.
        addAction(new PlayerHitAction(this));
    }

    public void startShield()
    {
        // Ends any hurt blink, so the player is visible while shielded.
        clearHurt();
        invincibleTimer = invincibleDuration;
        // The current track is saved only when it is not already the shield music. A second shield
        // therefore keeps the earlier track for clearInvincible.
        if(!SoundPaths.starBonusSound.equals(SoundManager.getCurrentMusicName()))
        {
            savedMusic = SoundManager.getCurrentMusicName();
        }
        SoundManager.playMusic(SoundPaths.starBonusSound);
    }

    public void setHurt(float delay)
    {
        hurtTimer = delay;
        // The previous blink is removed before a new one is made, so overlapping hurts leave only
        // one repeating action.
        removeAction(flashAction);
        // Repeats without end, switching visibility every 0.1 seconds; clearHurt removes it.
        flashAction = Actions.repeat(-1, Actions.sequence(Actions.visible(false), Actions.delay(0.1f),
                                              Actions.visible(true), Actions.delay(0.1f)));
        // The velocity is copied before createBody and set on the body afterwards; with no body,
        // the player starts from zero.
        Vector2 velocity = body != null ? new Vector2(body.getLinearVelocity()) : new Vector2();
        createBody();
        body.setLinearVelocity(velocity);
        addAction(flashAction);
    }

    public boolean isStomping(com.badlogic.gdx.c.a.ChasingEnemy enemy)
    {
        if(!enemy.isActive())
        {
            return false;
        }
        // Compared with the y of the previous sync. With prevY 200 and y 195 the difference is -5,
        // so the player has moved down.
        boolean movedDown = getY() - prevY < 0;
        // While hurt, the player must also overlap the enemy horizontally. Either its left edge
        // lies inside the enemy, or its box spans the enemy's left edge.
        if(isHurt())
        {
            if(prevY > enemy.getY() + enemy.getHeight() && movedDown &&
                 ((getX() > enemy.getX() && getX() < enemy.getX() + enemy.getWidth()) ||
                          (getX() < enemy.getX() && getX() + getWidth() > enemy.getX())))
            {
                return true;
            }
        }
        else
        {
            // Otherwise it is enough to have been above the enemy's top minus 1 while moving down.
            // A prevY of 129.5 against a top of 130 still counts.
            if(prevY > enemy.getY() + enemy.getHeight() - 1 && movedDown)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldCollide(Collidable other)
    {
        switch(other.getType())
        {
            case StagePhysic:
            case StageAirLandPhysic:
            case BlockBox:
            case WoodBox:
            case Bonus:
            case FinishFlag:
            case OtherPhysic:
            case HintSign:
            case MaskZone:
            case EventZone:
            case Jumper:
                return true;
            case EnemyBullet:
            case Trap:
                // Enemy bullets and traps pass through while the player is hurt or shielded.
                return !isHurt() && !isInvincible();
            case EnemyMonster:
                com.badlogic.gdx.c.a.ChasingEnemy enemy = (com.badlogic.gdx.c.a.ChasingEnemy)other;
                // The enemy collides only when isAlive is true and isDead is false.
                if(enemy.isAlive())
                {
                    if(enemy.isDead())
                    {
                        return false;
                    }
                    // A hurt player collides with an enemy only when stomping it, so side contacts
                    // are ignored during the hurt window.
                    if(isHurt())
                    {
                        if(!isStomping(enemy))
                        {
                            return false;
                        }

                    }
                    return true;
                }
                return false;
            case PlayerBullet:
            case Player:
            default:
                return false;
        }
    }

    public void clearHurt()
    {
        hurtTimer = 0;
        removeAction(flashAction);
        setVisible(true);
    }

    public void clearInvincible()
    {
        invincibleTimer = 0;
        for(int i = 0; i < animations.length; i++)
        {
            // Resets the tint of every slot, not just the current one, because draw tinted
            // whichever animation was showing.
            animations[i].setColor(Color.WHITE);
        }
        SoundManager.playMusic(savedMusic);
    }

    public boolean isInvincible()
    {
        return invincibleTimer > 0;
    }

    public boolean isHurt()
    {
        return hurtTimer > 0;
    }
    public void takeHit()
    {
        if(!isHurt() && !isInvincible())
        {
            // With no lives left the hit is fatal. Otherwise one life is taken and the player is
            // hurt for 3 seconds.
            if(GameState.lives.getIntValue() <= 0)
            {
                playDeathAnimation();
            }
            else
            {
                GameState.lives.subtract(1f);
                setHurt(3);
                if(body != null)
                {
                    // Knockback is 104 away from the facing direction: a player facing left is
                    // pushed toward positive x.
                    float vx = isFacingLeft() ? WorldScale.toWorld(104f) : WorldScale.toWorld(-104f);
                    // An upward kick of 420 applies only when not jumping; a jumping player's
                    // vertical speed is set to 0.
                    float vy = !controller.isJumping() ? WorldScale.toWorld(420f) : 0;
                    body.setLinearVelocity(vx, vy);
                    setStun(0.5f);
                    setAnimation(5);
                    // The jump count becomes 0 on the ground and 1 in the air, so an airborne
                    // knockback counts as one jump.
                    if(controller.isStanding())
                    {
                        controller.setJumpCount(0);
                    }
                    else
                    {
                        controller.setJumpCount(1);
                    }
                }
            }
        }
    }

    public boolean isStunned()
    {
        return stunTimer > 0;
    }
    public void setStun(float duration)
    {
        stunTimer = duration;
        // A zero or negative duration leaves the controller's enabled state unchanged.
        if(duration > 0)
        {
            controller.setEnabled(false);
        }
    }

    public void playDeathAnimation()
    {
        GameState.lastMusic = SoundManager.getCurrentMusicName();
        SoundManager.playMusicOnce(SoundPaths.gameOverSound);
        setInputEnabled(false);
        setAnimation(5);
        // dead is set before destroyBody, so a stops all updates from the next frame on.
        dead = true;
        destroyBody();
        setOrigin(1);
        // The spin moves away from the facing direction: a player facing right, with positive
        // scale, gets -10.
        float jumpX = getScaleX() > 0 ? -10 : 10;
        // After 0.3 seconds the spin starts, and 2 seconds into it PlayerCallbackAction runs
        // finishListener.
        addAction(Actions.sequence(Actions.delay(0.3f),
                     Actions.parallel(new SpinJumpAction(jumpX, 70f, -getHeight() * 2, 3600f),
                             Actions.sequence(Actions.delay(2f),
                                     new PlayerCallbackAction(this)))));
    }

    public void revive()
    {
        // Clears the death sequence and any blink. The body destroyed by playDeathAnimation is not
        // rebuilt here; createBody is separate.
        clearActions();
        dead = false;
        controller.reset();
        setVisible(true);
        setScale(1f);
        setRotation(0f);
        setInputEnabled(true);
    }
    public float getDensity()
    {
        return density;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta)
    {
        if(isInvincible() && currentAnim != null)
        {
            // While shielded, the current animation gets one of six tints, picked again on every
            // draw; clearInvincible sets them back to white.
            switch(RandomUtils.randomInt(6))
            {
                case 0:
                    currentAnim.setColor(1f, 0f, 0f, 1f);
                    break;
                case 1:
                    currentAnim.setColor(0f, 1f, 0f, 1f);
                    break;
                case 2:
                    currentAnim.setColor(0f, 0f, 1f, 1f);
                    break;
                case 3:
                    currentAnim.setColor(0f, 1f, 1f, 1f);
                    break;
                case 4:
                    currentAnim.setColor(1f, 1f, 0f, 1f);
                    break;
                case 5:
                    currentAnim.setColor(1f, 1f, 1f, 1f);
                    break;
            }
        }
        super.draw(batch, delta);
    }

    public boolean isFacingLeft()
    {
        return getScaleX() < 0.0f;
    }

    @Override
    protected void initialize()
    {
        // Jumper is given to both the OtherPhysic and the WoodBox handlers, and WoodBox to both
        // the WoodBox and the BlockBox handlers.
        final com.badlogic.gdx.utils.Array<com.badlogic.gdx.j.ContactHandler> listeners = contactHandlers;
        listeners.add(new StageContactListener(this, ObjectType.StagePhysic));
        listeners.add(new OtherPhysicContactListener(this, ObjectType.OtherPhysic, ObjectType.Jumper));
        listeners.add(new WoodBoxContactListener(this, ObjectType.WoodBox, ObjectType.Jumper));
        listeners.add(new StageAirLandContactListener(this, ObjectType.StageAirLandPhysic));
        listeners.add(new BonusContactListener(this, ObjectType.Bonus));
        listeners.add(new EnemyContactListener(this, ObjectType.EnemyMonster));
        listeners.add(new BlockBoxContactListener(this, ObjectType.BlockBox, ObjectType.WoodBox));
        listeners.add(new TrapContactListener(this, ObjectType.Trap));
        listeners.add(new EventZoneContactListener(this, ObjectType.EventZone));
    }

    @Override
    public String toString()
    {
        return "{Player}";
    }

    @Override
    public boolean a(com.badlogic.gdx.j.Collider other)
    {
        return shouldCollide(other);
    }

    /** What the foot sensor has touched since the last frame. */
    public java.util.HashSet<com.badlogic.gdx.j.Collider> getTouching()
    {
        return groundContacts;
    }

    public World getWorld()
    {
        return world;
    }
}
