/*
 * A stompable flying enemy whose kinematic sensor body moves up and down in an endless timed cycle
 * rather than through the controller. The body is set up in createSensors, which replaces any
 * earlier flight actor with a new one that runs the cycle. Being stomped leads straight to die,
 * which stops the flight, lets the superclass handle the death and then swaps the looping
 * animation for a still face image.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.helper.DialogFactory;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class VBirdMonster extends EnemyChaser {
    FrameAnimation animation;
    Actor flightGroup;
    Image face;

    public VBirdMonster(World world) {
        super(world);

        stompable = true;
        animation = DialogFactory.createAnimation("dialog/vbird.png", 5, 3, .08f);
        // The face cuts the same sheet into five columns and one row, unlike the five-by-three
        // grid used for the animation, and takes column 4.
        face = new Image(SceneUtils.getGridCell(SceneUtils.loadNearestSprite("dialog/vbird.png"), 5, 1, 4, 0));

        setSize(70, 50);
        addActor(animation);
        // Shifting up by 13 puts the animation centre at (35, 38) within the 70x50 actor; the face
        // gets the same offset through moveBy.
        animation.setPosition(getWidth() / 2, getHeight() / 2 + 13, Align.center);
        animation.setLooping(true);

        addActor(face);
        face.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        face.moveBy(0, 13);
        face.setVisible(false);

        usesController = false;
    }

    @Override
    public void onActivate() {
        die();
    }

    @Override
    public void die() {
        if (flightGroup != null) {
            flightGroup.remove();
            flightGroup = null;
        }
        super.die();

        // The face swap comes after super.die, so whatever the superclass does on death runs
        // before the sprite changes.
        face.setVisible(true);
        animation.setVisible(false);
    }

    @Override
    public void createSensors() {
        super.createSensors();
        // A kinematic body moves only by the velocity it is given and ignores gravity. A sensor
        // fixture reports contacts but produces no collision response.
        body.setType(BodyDef.BodyType.KinematicBody);
        fixture.setSensor(true);

        if (flightGroup != null) {
            flightGroup.remove();
        }
        flightGroup = new Actor();
        addActor(flightGroup);
        // repeat(-1) makes the cycle of 100 up, a 2.2 s hold, 100 down and a 2.2 s hold run until
        // flightGroup is removed, either by die or by a later call to createSensors.
        flightGroup.addAction(Actions.repeat(-1, Actions.sequence(velocityAction(0, 100), Actions.delay(2.2f), velocityAction(0, -100), Actions.delay(2.2f))));
    }
}
