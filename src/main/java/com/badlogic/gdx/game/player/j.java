package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name in this package for the finish flag, com.badlogic.gdx.c.a.j.
 */
public class j extends com.badlogic.gdx.c.a.j {
	public j(World world) {
		super(world);
	}
}
