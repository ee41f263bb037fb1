package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name for the gravity item, FallingItem.
 */
public class c_2 extends FallingItem {

    public c_2(World world) {
        super(world);
    }
}
