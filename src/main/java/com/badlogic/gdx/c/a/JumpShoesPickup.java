/*
 * A round pickup showing the jump-shoes image, fitted inside the size set by the Collectible
 * constructor. When it is collected, onCollected starts the jump-shoes effect on the collecting
 * target and plays the coin sound.
 */
package com.badlogic.gdx.c.a;

import app.runtime.guard.RuntimeFlag;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Scaling;

/**
 * Jump-shoes pickup; on collection it calls target.startJumpShoes() and plays a sound.
 */
public class JumpShoesPickup extends com.badlogic.gdx.game.player.Collectible {
	public JumpShoesPickup(World world) {
		super(world);
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);

		com.badlogic.gdx.scenes.scene2d.ui.Image image = com.badlogic.gdx.w.SceneTools.newImage("dialog/item_jump_shoes.png");
		addActor(image);
		// Alignment 1 is Align.center, so any later scaling or rotation pivots about the image's
		// middle.
		image.setOrigin(1);
		image.setScaling(Scaling.fit);
		// This class never sets the size, so the size comes from the super constructor;
		// Scaling.fit keeps the aspect ratio inside it.
		image.setSize(getWidth(), getHeight());

		round = true;
	}

	@Override
	protected void onCollected () {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		target.startJumpShoes();
		com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.coinSound);
	}
}
