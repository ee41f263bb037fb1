package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name for the time item, TimeItem.
 */
public class ae extends TimeItem {

    public ae(World world) {
        super(world);
    }
}
