package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name for the coin box, com.badlogic.gdx.game.player.CoinBox.
 */
public class g extends com.badlogic.gdx.game.player.CoinBox {
	public g(World world) {
		super(world);
	}
}
