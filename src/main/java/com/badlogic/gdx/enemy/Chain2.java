/*
 * Chain2 behaves the same as Chain, a kinematic trap box spinning at a random-signed constant
 * rate, but uses the chain2 art. It reacts only to the player, can't be shot, and ignores die.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.helper.RandomUtils;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Chain2 extends EnemyChaser {
    /**
     * The value is an angular velocity in radians per second, and its sign sets the swing
     * direction.
     */
    float swingSpeed = -1.2f;

    public Chain2(World world) {
        super(world);
        Image image = SceneUtils.loadImage("dialog/chain2.png");
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
        this.spawnOffset.x = 80 - 53;
        shootable = false;
        fixedRotation = false;
        if (RandomUtils.randomInt(2) == 1) {
            swingSpeed = 1.2f;
        }

        this.objectType = ObjectType.Trap;
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        // The spin is reapplied after the base update on every tick.
        body.setAngularVelocity(swingSpeed);
    }

    @Override
    public void createSensors() {
        // The Vector2 shifts the box by half its height in physics units, so the body turns about
        // a point away from the box's middle.
        addRotatedBox(getX(), getY(), getWidth(), getHeight(),
                new Vector2(0, WorldScale.toWorld(getHeight() / 2)), 0);
        body.setType(BodyDef.BodyType.KinematicBody);
    }

    @Override
    public boolean shouldCollide(Collidable collidable) {
        return collidable.getType() == ObjectType.Player;
    }

    @Override
    public void die() {
    }
}
