package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name in this package for the magnet pickup, com.badlogic.gdx.c.a.o.
 */
public class o extends com.badlogic.gdx.c.a.o {
	public o(World world) {
		super(world);
	}
}
