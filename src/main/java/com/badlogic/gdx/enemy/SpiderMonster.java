/*
 * A stompable enemy that hangs from a thread and drops toward the ground in a repeating cycle,
 * then climbs back to the height where it started. The thread is the shadow image, a thin vertical
 * strip whose bottom is pinned to the spider and which is stretched each frame up to limitY.
 * createSensors sets up the whole cycle and turns off gravity, so only the actions move the body.
 * The mirrored variant drops only when the target player is below and close; the plain variant
 * keeps dropping and climbing on its own. stopMotion, onActivate and die tear the cycle and the
 * thread down.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.helper.DialogFactory;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.utils.Align;

public class SpiderMonster extends EnemyChaser {
    FrameAnimation animation;
    Image legs;
    /**
     * Created as a full-screen image and then resized to 4x27, so it draws as a thin vertical
     * line. It moves to the parent in createSensors.
     */
    Image shadow = SceneUtils.newFullScreenImage();
    float limitY;
    Actor actionGroup;
    boolean mirrored;


    public SpiderMonster(World world) {
        super(world);

        addActor(shadow);

        TextureRegion sprite = SceneUtils.loadNearestSprite("dialog/spider.png");
        animation = DialogFactory.createAnimation(sprite, 3, 1, 0.08f);
        animation.setLooping(true);
        legs = new Image(SceneUtils.getGridCell(sprite, 3, 1, 2, 0));
        addActor(animation);
        addActor(legs);
        legs.setVisible(false);

        setSize(46, 50);
        setOrigin(1);
        spawnOffset.set(4, 2);


        shadow.setSize(4, 27);
        shadow.setPosition(getWidth() / 2, getHeight() / 2, Align.bottom);
        animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        legs.setPosition(getWidth() / 2, getHeight() / 2, Align.center);


        stompable = true;
        hasFootSensor = true;
        cutCorners = true;
        footSensorWidthScale = 1f;
        // With a speed of 0 the controller does not move the spider; all vertical motion comes
        // from the velocities set in the actions.
        controller.setMoveSpeed(0);

        controller.clearMovingDirection();
    }

    public void setMirrored(boolean value) {
        this.mirrored = value;
    }

    @Override
    public void onActivate() {
        stopMotion();

        legs.setVisible(true);
        animation.setVisible(false);

        destroyBody();
        dead = true;

        addAction(Actions.sequence(Actions.delay(.5f), Actions.fadeOut(.5f), Actions.removeActor()));
        SoundManager.playSound(SoundPaths.enemyStompSound);
    }

    public void stopMotion() {
        // Gravity is restored only while a body exists, so a stomped spider falls under normal
        // gravity. The fall sound plays even when there is no body.
        if (body != null && shadow != null) {
            body.setGravityScale(1);
            animation.setPlaying(false);
            shadow.remove();
        }
        if (actionGroup != null) {
            actionGroup.remove();
            actionGroup = null;
        }
        SoundManager.playSound(SoundPaths.spiderFallSound);
    }

    @Override
    public void createSensors() {
        super.createSensors();
        fixture.setDensity(50f);
        // Box2D recomputes mass only through resetMassData, so without this call the density
        // change would have no effect.
        body.resetMassData();

        getParent().addActor(shadow);
        // Setting the index to the child count puts the spider last, so it draws over the shadow
        // that was just added to the same parent.
        setZIndex(getParent().getChildren().size);
        shadow.setPosition(getX() + getWidth() / 2, getY() + getHeight(), Align.bottom);
        shadow.setOrigin(Align.bottom);

        // limitY is the spider's top at the moment the body is set up, and every climb returns to
        // it.
        limitY = shadow.getY();

        if (actionGroup == null) {
            actionGroup = new Actor();
            addActor(actionGroup);
        }
        // Any earlier cycle actor is cleared and replaced by a fresh one, so a repeated call
        // leaves only the new cycle attached.
        actionGroup.clearActions();
        if (actionGroup != null) {
            actionGroup.remove();
        }
        actionGroup = new Actor();
        addActor(actionGroup);
        if (mirrored) {
            actionGroup.addAction(Actions.repeat(-1, Actions.sequence(new Action() {
                @Override
                public boolean act(float v) {
                    if (isTouchingGround())
                        return true;
                    else if (SpiderMonster.this.targetPlayer.getY() < getY() && Math.abs(getX() + getWidth() / 2 - SpiderMonster.this.targetPlayer.getX() - SpiderMonster.this.targetPlayer.getWidth() / 2) < 108) {
                        body.setLinearVelocity(0f, WorldScale.toWorld(-300f));
                    }
                    return false;
                }
            }, velocityAction(0, 0), Actions.delay(2), new Action() {
                final float maxFallSpeed = 3.3333335f;
                float lastY = 0;
                int stuckCount = 0;

                // climb back until the top reaches limitY, giving up after three frames without movement
                @Override
                public boolean act(float v) {
                    // Example: with limitY=300 and the top at 250, remaining is 50, which is above
                    // maxFallSpeed, so the spider keeps climbing. With the top at 298, remaining
                    // is 2, so the last velocity is set from that gap and the step ends. lastY and
                    // stuckCount belong to this one action instance, and this code never resets
                    // them between cycles.
                    float remaining = limitY - (getY() + getHeight());
                    if (lastY == getY()) {
                        stuckCount++;
                        if (stuckCount >= 3)
                            return true;
                    } else {
                        stuckCount = 0;
                    }
                    if (remaining > maxFallSpeed) {
                        body.setLinearVelocity(0f, WorldScale.toWorld(200f));
                        lastY = getY();
                        return false;
                    } else {
                        body.setLinearVelocity(0f, WorldScale.toWorld(remaining));
                        return true;
                    }
                }
            }, velocityAction(0, 0))));
        } else {
            actionGroup.addAction(Actions.repeat(-1, Actions.sequence(new Action() {
                @Override
                public boolean act(float v) {
                    // Unlike the mirrored branch, this drop starts right away at -200 and does not
                    // check where the player is.
                    if (isTouchingGround()) {
                        body.setLinearVelocity(0f, 0);
                        return true;
                    } else {
                        body.setLinearVelocity(0f, WorldScale.toWorld(-200f));
                        return false;
                    }
                }
            }, velocityAction(0, 0), new Action() {
                final float maxFallSpeed = 3.3333335f;
                float lastY = 0;
                int stuckCount = 0;

                // climb back until the top reaches limitY, giving up after three frames without movement
                @Override
                public boolean act(float v) {
                    float remaining = limitY - (getY() + getHeight());
                    if (lastY == getY()) {
                        stuckCount++;
                        if (stuckCount >= 3)
                            return true;
                    } else {
                        stuckCount = 0;
                    }
                    if (remaining > maxFallSpeed) {
                        body.setLinearVelocity(0f, WorldScale.toWorld(200f));
                        lastY = getY();
                        return false;
                    } else {
                        body.setLinearVelocity(0f, WorldScale.toWorld(remaining));
                        return true;
                    }
                }
            }, Actions.delay(2))));
        }

        // Each frame the shadow moves to the spider's y plus its own height and is scaled to reach
        // limitY. Example: limitY=400 and spider y=300 give shadow y=327 and scaleY=73/27≈2.7. The
        // action ends once the shadow no longer shares the spider's parent.
        shadow.addAction(new Action() {
            @Override
            public boolean act(float v) {
                if (getParent() == shadow.getParent()) {
                    shadow.setY(getY() + shadow.getHeight());
                    shadow.setScaleY((limitY - shadow.getY()) / shadow.getHeight());
                } else {
                    return true;
                }
                return false;
            }
        });

        // With gravity at zero, the body stays where the last action velocity leaves it;
        // stopMotion sets the scale back to 1.
        body.setGravityScale(0f);
    }

    @Override
    public void die() {
        // The thread and the cycle actor are detached first, so no action drives the body or
        // stretches the shadow while the superclass handles the death.
        shadow.remove();
        if (actionGroup != null) {
            actionGroup.remove();
            actionGroup = null;
        }
        super.die();
    }
}
