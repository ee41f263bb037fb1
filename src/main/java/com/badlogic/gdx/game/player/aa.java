package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;
import runtime.guard.calls.CallGuard;

/**
 * A save point marker.
 */
public class aa extends SavePoint {

    public aa(World world) {
        super(world);
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        a_7 = "SAVE POINT!";
        clear();
        // The actor is sized to the image's own width and height, so the marker matches its
        // texture.
        com.badlogic.gdx.scenes.scene2d.ui.Image image = com.badlogic.gdx.w.l.c("dialog/chundangdian.png");
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
    }
}
