package com.badlogic.gdx.c.a;

import com.badlogic.gdx.game.player.Player;
import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name for the block and item box, com.badlogic.gdx.game.player.BlockBox.
 */
public class d_2 extends com.badlogic.gdx.game.player.BlockBox {
	public d_2(World world, Player player) {
		super(world, player);
	}
}
