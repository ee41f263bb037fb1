package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Scaling;
import runtime.guard.calls.CallGuard;

/**
 * The time item: collecting one adds timeBonus seconds to the level's time left. The shop upgrade
 * sets timeBonus and the gift dialog adds to it.
 */
public class TimeItem extends Collectible {

    /** Seconds a time item adds; 1 until an upgrade or gift sets it. */
    public static float timeBonus = 1.0F;

    static {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    }

    public TimeItem(World world) {
        super(world);
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        com.badlogic.gdx.scenes.scene2d.ui.Image image = com.badlogic.gdx.w.SceneTools.newImage("dialog/item_time.png");
        addActor(image);
        image.setOrigin(1);
        image.setScaling(Scaling.fit);
        image.setSize(getWidth(), getHeight());
        // Round like the speed shoes, so placeBody() gives it a circular body.
        round = true;
    }

    /**
     * Adds timeBonus seconds to the level clock. For example, 20.5 s left with a bonus of 1
     * becomes 21.5 s, which the timer shows as 21s.
     */
    @Override
    protected void onCollected() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // The counter is added to, never reset here, so several pickups stack.
        com.badlogic.gdx.managers.GameState.timeLeft += timeBonus;
        com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.coinSound);
    }
}
