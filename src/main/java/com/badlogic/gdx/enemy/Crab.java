/*
 * Crab is a hopping enemy moving at speed 230 with a 65x25 box and a looping animation that stops
 * when it dies.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.utils.Align;

public class Crab extends HoppingEnemy {
    FrameAnimation animation;

    public Crab(World world) {
        super(world);

        controller.setMoveSpeed(230);
        setSize(65, 25);
        setOrigin(Align.center);

        animation = SceneUtils.loadAnimation("dialog/crab.png", 5, 3, 0.08f);
        addActor(animation);
        // The animation's centre sits 2 units below the box top, so the art reaches above the
        // short 25-high box.
        animation.setPosition(getWidth() / 2, getHeight() - 2, Align.center);
        animation.setLooping(true);
    }

    @Override
    public void die() {
        // The animation is frozen on its current frame before the base death handling runs.
        animation.setPlaying(false);
        super.die();
    }
}
