package com.badlogic.gdx.enemy;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The egg Bird drops, under its readable name: the egg of com.badlogic.gdx.c.a.a.EggBomb.
 */
public class EggEnemy extends com.badlogic.gdx.c.a.a.EggBomb {
	/**
	 * Adds nothing to EggBomb; the world is passed straight up.
	 */
	public EggEnemy(World world) {
		super(world);
	}
}
