/*
 * A hopping enemy that cannot be stomped, sized 40x33, which moves at the speed field's value and
 * loops a three-frame animation. die freezes the animation before the superclass handles the
 * death. onDefeated is overridden with an empty body, so this class adds no defeat behaviour.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class HedgehogMonster extends HoppingEnemy {
    FrameAnimation animation;
    float speed = 50f;

    public HedgehogMonster(World world) {
        super(world);

        // This replaces the 50x50 size set by HoppingEnemy, and it comes before the animation is
        // positioned, so the animation is centred at (20, 16.5).
        setSize(40, 33);
        setOrigin(1);

        stompable = false;
        // speed is read only here, so changing the field later does not change the controller
        // unless setMoveSpeed is called again.
        controller.setMoveSpeed(speed);

        TextureRegion sprite = SceneUtils.loadNearestSprite("dialog/hedgehog.png");
        Array<TextureRegion> cells = new Array<TextureRegion>();
        for (int i = 0; i < 3; i++) {
            cells.add(SceneUtils.getGridCell(sprite, 3, 1, i, 0));
        }
        animation = new FrameAnimation();
        animation.setFrames(cells, 0.08f);

        addActor(animation);
        animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        animation.setLooping(true);
    }

    @Override
    public void die() {
        animation.setPlaying(false);
        super.die();
    }

    @Override
    public void onDefeated() {

    }
}
