package com.badlogic.gdx.game.player;

import com.badlogic.gdx.c.a.q;
import com.badlogic.gdx.physics.box2d.World;

/**
 * The readable name of the portal (v), the solid block that monsters and items come out of; flying
 * enemies tell it apart from the other solid props this way.
 */
public class Level extends q {
    public Level(World world) {
        super(world);
    }
}
