package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;
import runtime.guard.calls.CallGuard;

/**
 * A save point marker.
 * Once the player has touched it, the player comes back here after losing a life.
 */
public class SavePoint extends Prop {

    /**
     * Saved flag; starts false and changes only through setSaved.
     */
    boolean saved = false;

    public SavePoint(World world) {
        super(world);
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        text = "SAVE POINT!";
        // This runs after the superclass constructor and before the marker image is added, so what
        // clear() removes never includes that image.
        clear();
        // The actor is sized to the image's own width and height, so the marker matches its
        // texture.
        com.badlogic.gdx.scenes.scene2d.ui.Image image = com.badlogic.gdx.w.SceneTools.newImage("dialog/chundangdian.png");
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
