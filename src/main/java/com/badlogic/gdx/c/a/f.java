package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name for the coin, com.badlogic.gdx.game.player.CoinItem.
 */
public class f extends com.badlogic.gdx.game.player.CoinItem {
	public f(World world) {
		super(world);
	}
}
