/*
 * A round extra-life pickup whose image is fitted inside the size set by the Collectible
 * constructor. When it is collected, onCollected adds one life to the shared GameState counter and
 * plays the coin sound.
 */
package com.badlogic.gdx.c.a;

import app.runtime.guard.RuntimeFlag;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Scaling;

/**
 * Extra-life pickup; on collection it adds 1 to GameState.lives and plays a sound.
 */
public class LifePickup extends com.badlogic.gdx.game.player.Collectible {
	public LifePickup(World world) {
		super(world);
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);

		com.badlogic.gdx.scenes.scene2d.ui.Image image = com.badlogic.gdx.w.SceneTools.newImage("dialog/item_life.png");
		addActor(image);
		// Alignment 1 is Align.center, so the image pivots about its middle.
		image.setOrigin(1);
		image.setScaling(Scaling.fit);
		// The size comes from the super constructor, since this class never sets one; Scaling.fit
		// keeps the aspect ratio.
		image.setSize(getWidth(), getHeight());

		round = true;
	}

	@Override
	protected void onCollected () {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		com.badlogic.gdx.managers.GameState.lives.add(1f);
		com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.coinSound);
	}
}
