package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The readable name of the crumbling platform, z.
 */
public class CrumblingPlatform extends z {
    public CrumblingPlatform(World world) {
        super(world);
    }
}
