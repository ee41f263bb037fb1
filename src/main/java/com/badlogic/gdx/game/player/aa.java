package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name for the save point, SavePoint.
 */
public class aa extends SavePoint {

    public aa(World world) {
        super(world);
    }
}
