/*
 * FlyingFish leaps straight up and back down under scheduled velocity changes, with no controller
 * and a kinematic body. A child group holds the leap's action sequence, and chase starts a new
 * leap, with a sound, whenever the previous one has finished. The target stays in range only while
 * it is left of the fish and within sightRange. Rising at 350 for 1.2857 s covers about 450 units,
 * and falling at 100 for 4.5 s covers 450, so the fish ends each leap where it began.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.utils.Align;

public class FlyingFish extends EnemyChaser {
    FrameAnimation animation;
    /**
     * moveGroup holds only the leap actions, and hasActions tells whether a leap is still running.
     */
    Group moveGroup;

    public FlyingFish(World world) {
        super(world);
        animation = SceneUtils.loadAnimation("dialog/flying_fish.png", 2, 1, 0.08f);
        animation.setLooping(true);
        setSize(70, 70);
        setOrigin(Align.center);
        addActor(animation);

        animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // With no controller, all movement comes from the velocity steps.
        this.usesController = false;

    }


    @Override
    public void createSensors() {
        super.createSensors();
        body.setType(BodyDef.BodyType.KinematicBody);
    }


    @Override
    public void die() {
        // Removing the group drops any pending velocity steps, so a dead fish gets no further
        // changes.
        if (moveGroup != null) {
            moveGroup.remove();
            moveGroup = null;
        }
        super.die();
    }



    @Override
    public void updateTargetInRange(float dt) {
        if(targetInRange){
            // This can only clear the flag, when the target is to the right or more than
            // sightRange to the left; setting it is left to the base call.
            if(targetPlayer.getX()>getX()||getX()-targetPlayer.getX()>sightRange){
                targetInRange = false;
            }
        }
        super.updateTargetInRange(dt);
    }

    @Override
    protected void chase(float dt) {

        // A new leap is queued only after the previous sequence has finished.
        if (moveGroup == null || !moveGroup.hasActions()) {
            if (moveGroup == null) {
                moveGroup = new Group();
                addActor(moveGroup);
            }

            SoundManager.playSound(SoundPaths.flyingFishSound);

            moveGroup.addAction(Actions.sequence(velocityAction(0, 350), Actions.delay(1.2857143f),
                    velocityAction(0, -100), Actions.delay(4.5f), velocityAction(0, 0)));
        }
    }
}
