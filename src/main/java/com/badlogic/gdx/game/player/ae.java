package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Scaling;
import runtime.guard.calls.CallGuard;

public class ae extends TimeItem {

    static {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
    }

    public ae(World world) {
        super(world);
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        com.badlogic.gdx.scenes.scene2d.ui.Image image = com.badlogic.gdx.w.l.c("dialog/item_time.png");
        addActor(image);
        image.setOrigin(1);
        image.setScaling(Scaling.fit);
        image.setSize(getWidth(), getHeight());
        round = true;
    }

    @Override
    protected void onCollected() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // The counter is added to, never reset here, so several pickups stack.
        com.badlogic.gdx.managers.GameState.timeLeft += timeBonus;
        com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.j.a_2.l);
    }
}
