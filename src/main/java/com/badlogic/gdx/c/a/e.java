package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name for the bomb pickup, com.badlogic.gdx.game.player.BombItem.
 */
public class e extends com.badlogic.gdx.game.player.BombItem {
	public e(World world) {
		super(world);
	}
}
