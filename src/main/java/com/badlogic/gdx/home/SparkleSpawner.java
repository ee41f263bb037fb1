/*
 * Scene2d action that never finishes, spawning a sparkle image into GameLayer's celebration group
 * every 0.1 to 0.3 seconds. Each sparkle gets a random size, position and fade timings, then
 * removes itself once its fade-out ends.
 */
package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.helper.RandomUtils;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class SparkleSpawner extends com.badlogic.gdx.scenes.scene2d.Action {

	private final GameLayer gameLayer;

	SparkleSpawner(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	/**
	 * spawnTimer starts at 0, so the first act call spawns a sparkle at once.
	 */
	private float spawnTimer;

	@Override
	public boolean act(float delta) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		spawnTimer -= delta;
		if (spawnTimer <= 0) {
			// The next spawn is 0.1 to 0.3 seconds away, counted down by delta.
			spawnTimer = RandomUtils.randomFloat(0.1F, 0.3F);
			Image particle = SceneUtils.loadImage("dialog/dianguang.png");
			// 1 = Align.center
			particle.setOrigin(1);
			// The side length is 20 to 100 percent of the texture width, and it is used for both
			// dimensions so the sparkle stays square.
			float scale = RandomUtils.randomFloat(particle.getWidth() * 0.2F, particle.getWidth());
			particle.setSize(scale, scale);
			particle.addAction(Actions.sequence(
				Actions.fadeIn(RandomUtils.randomFloat(0.2F, 0.3F)),
				Actions.delay(RandomUtils.randomFloat(0.1F, 0.3F)),
				Actions.fadeOut(RandomUtils.randomFloat(0.2F, 0.3F)),
				Actions.removeActor()
			));
			// Alpha starts at 0 so the fade-in begins from invisible.
			particle.getColor().a = 0;
			float pX = RandomUtils.randomFloat(-400.0F, 400.0F);
			float pY = RandomUtils.randomFloat(-150.0F, 150.0F);
			// The sparkle is centred at a random offset up to 400 units left or right and 150 up
			// or down from the group's origin.
			particle.setPosition(pX, pY, 1);
			gameLayer.celebrationGroup.addActor(particle);
		}
		// Returning false keeps the action running until it is taken off its actor.
		return false;
	}
}
