package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * A sign that marks where the player comes back after losing a life, once the player has touched
 * it (the save point, aa).
 */
public class SavePoint extends Prop {

    /**
     * Saved flag; starts false and changes only through setSaved.
     */
    boolean e = false;

    public SavePoint(World world) {
        super(world);
    }

    public boolean isSaved() {
        return e;
    }

    public void setSaved(boolean saved) {
        this.e = saved;
    }
}
