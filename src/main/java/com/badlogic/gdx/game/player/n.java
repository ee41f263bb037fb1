package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name in this package for the extra-life pickup, com.badlogic.gdx.c.a.n.
 */
public class n extends com.badlogic.gdx.c.a.n {
	public n(World world) {
		super(world);
	}
}
