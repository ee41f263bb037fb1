package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name for the gravity item, com.badlogic.gdx.game.player.c_2.
 */
public class c_2 extends com.badlogic.gdx.game.player.c_2 {
	public c_2(World world) {
		super(world);
	}
}
