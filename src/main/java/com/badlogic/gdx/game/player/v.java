package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name for the portal, Level.
 */
public class v extends Level {
    public v(World world) {
        super(world);
    }
}
