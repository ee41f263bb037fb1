package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;
import runtime.guard.calls.CallGuard;

/**
 * A sign that marks where the player comes back after losing a life, once the player has touched
 * it (the save point, aa).
 */
public class SavePoint extends Prop {

    /**
     * Saved flag; starts false and changes only through a(boolean).
     */
    boolean e = false;

    public SavePoint(World world) {
        super(world);
    }

    public boolean j() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        return e;
    }

    public void a(boolean saved) {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        this.e = saved;
    }

    public boolean isSaved() {
        return j();
    }

    public void setSaved(boolean saved) {
        a(saved);
    }
}
