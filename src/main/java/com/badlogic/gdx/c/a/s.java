package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map loader's name for the moving platform, com.badlogic.gdx.game.player.MovingPlatform; its
 * a_2 names the platform's modes.
 */
public class s extends com.badlogic.gdx.game.player.MovingPlatform {
	public s(World world) {
		super(world);
	}
}
