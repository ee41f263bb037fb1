package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name in this package for the jump-shoes pickup, com.badlogic.gdx.c.a.m.
 */
public class m extends com.badlogic.gdx.c.a.m {
	public m(World world) {
		super(world);
	}
}
