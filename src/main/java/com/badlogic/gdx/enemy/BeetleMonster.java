/*
 * A stompable hopping enemy drawn from one sprite sheet sliced into nine columns: the first eight
 * columns form a looping walk animation and the ninth is a shell image that stays hidden until the
 * beetle is stomped. Both scheduling overrides set dead right after the superclass call. When
 * stomped, onActivate stops the beetle, removes its body, plays the stomp sound, swaps the
 * animation for the shell and fades the actor out. activate freezes the animation and hands off to
 * die.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class BeetleMonster extends HoppingEnemy {
    FrameAnimation animation;
    Image shell;

    public BeetleMonster(World world) {
        super(world);

        stompable = true;
        controller.setMoveSpeed(100);

        TextureRegion sprite = SceneUtils.loadNearestSprite("dialog/beetle.png");
        Array<TextureRegion> cells = new Array<TextureRegion>();
        // Only columns 0 to 7 are collected, so column 8 stays free for the shell image at the
        // next step.
        for (int i = 0; i < 8; i++) {
            cells.add(SceneUtils.getGridCell(sprite, 9, 1, i, 0));
        }

        animation = new FrameAnimation();
        animation.setFrames(cells, 0.08f);
        shell = new Image(SceneUtils.getGridCell(sprite, 9, 1, 8, 0));

        addActor(animation);
        addActor(shell);
        // The size is already 50x50 from HoppingEnemy, so both children are centred at (25, 25).
        animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        animation.setLooping(true);
        shell.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        shell.setVisible(false);
    }

    @Override
    public void scheduleOnActivate() {
        super.scheduleOnActivate();
        // dead is set after the superclass call, so the superclass scheduling runs while the
        // beetle is still counted alive.
        dead = true;
    }

    @Override
    public void scheduleActivate() {
        super.scheduleActivate();
        dead = true;
    }

    @Override
    public void onActivate() {
        controller.clearMovingDirection();
        destroyBody();
        dead = true;
        SoundManager.playSound(SoundPaths.enemyStompSound);
        animation.setVisible(false);
        shell.setVisible(true);
        // The shell stays visible for 0.4 s and fades over 0.3 s, so the actor leaves its parent
        // about 0.7 s after the stomp.
        addAction(Actions.sequence(Actions.delay(.4f), Actions.fadeOut(.3f), Actions.removeActor()));
    }

    @Override
    public void activate() {
        animation.setPlaying(false);
        die();
    }
}
