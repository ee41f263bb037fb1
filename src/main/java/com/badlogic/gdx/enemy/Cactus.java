/*
 * Cactus is a chaser that rises and sinks by 100 units on an endless action timeline instead of
 * walking. The timeline is driven from chase, and chase runs every tick because
 * updateTargetInRange always reports the target as in range. Each cycle begins with a sound that
 * plays only when the player is near. The flipped variant spawns 35 units lower, gets an extra
 * box, starts 100 units lower and waits before it rises.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.utils.Align;

public class Cactus extends EnemyChaser {
    float speed = 2f;
    /**
     * This sequence is never added to the actor's action list, so it advances only when chase
     * calls act on it.
     */
    SequenceAction moveAction = new SequenceAction();
    FrameAnimation animation;
    boolean flipped;

    public Cactus(World world, boolean flipped) {
        super(world);
        this.flipped = flipped;

        animation = SceneUtils.loadAnimation("dialog/cactus.png", 4, 3, 0.07f);
        animation.setLooping(true);

        addActor(animation);
        setSize(60, 90);
        // With the 60x90 size set above, the offset works out to (24, 9).
        spawnOffset.set(54-getWidth()/2, 54-getHeight()/2);
        animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // each cycle starts with the sound, played only when the target is close
        SequenceAction sa = Actions.sequence(new RunnableAction() {
            @Override
            public void run() {
                // This is the distance between the cactus centre and the player centre, so
                // targetPlayer must be set before the first cycle runs.
                if(Vector2.len(getX()+getWidth()/2-targetPlayer.getX()-targetPlayer.getWidth()/2,
                        getY()+getHeight()/2-targetPlayer.getY()-targetPlayer.getHeight()/2)<450){
                    SoundManager.playSound(SoundPaths.cactusSound);
                }
            }
        });
        // Both branches build an 8-second cycle from a 1 s rise, a 2 s hold, a 1 s sink and a 4 s
        // wait; only where the wait falls differs.
        if (flipped) {
            this.spawnOffset.y -= 35;
            sa.addAction(Actions.delay(4));
            sa.addAction(Actions.moveBy(0, 100, 1));
            sa.addAction(Actions.delay(2));
            sa.addAction(Actions.moveBy(0, -100, 1));
            // -1 repeats forever
            moveAction.addAction(Actions.sequence(Actions.moveBy(0, -100), Actions.repeat(-1, sa)));

        } else {
            sa.addAction(Actions.moveBy(0, 100, 1));
            sa.addAction(Actions.delay(2));
            sa.addAction(Actions.moveBy(0, -100, 1));
            sa.addAction(Actions.delay(4));
            moveAction.addAction(Actions.repeat(-1, sa));
        }

        // This binding is needed because addAction never attaches the sequence; without it the
        // moveBy steps would have no actor to move.
        moveAction.setActor(this);
    }

    @Override
    public void createSensors() {
        if(flipped){
            this.addBox(0, 27);
        }
        super.createSensors();
        fixture.setSensor(true);
        // The body is kinematic so physics forces never move it, and the movement comes from the
        // actions.
        body.setType(BodyDef.BodyType.KinematicBody);
        syncFromBody = false;
    }

    @Override
    public void updateTargetInRange(float dt) {
        // This is forced true so chase is never skipped by distance.
        targetInRange = true;
    }

    @Override
    protected void chase(float dt) {
        moveAction.act(dt);
    }
}
