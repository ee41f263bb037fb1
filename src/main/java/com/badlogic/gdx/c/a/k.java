package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The map's name for the sign, com.badlogic.gdx.game.player.Prop; its a_2 is Prop's kind of sign.
 */
public class k extends com.badlogic.gdx.game.player.Prop {
	public k(World world) {
		super(world);
	}
}
