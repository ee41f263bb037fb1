/*
 * A box that bursts into coins: collect queues an action that destroys the body and calls bounce.
 * Bounce lifts the box, spawns coinCount coins and then removes the box. Each coin rises from the
 * box centre and then flies toward the box's target.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CoinBox extends Collectible {

	/**
	 * Coins spawned per burst. With the default of 15 and a 0.1 s delay after each coin, the burst
	 * lasts 0.2 + 15 × 0.1 = 1.7 s before the box is removed.
	 */
	protected int		coinCount	= 15;

	protected boolean	bouncing;

	public CoinBox (World world) {
		super(world);

		Image actor = SceneUtils.loadImage("dialog/item_coin_box.png");

		addActor(actor);
		actor.setOrigin(Align.center);
		actor.setScaling(Scaling.fit);
		actor.setSize(getWidth(), getHeight());

		// Not pulled in by the magnet: the box has to be touched to burst into coins.
		attractable = false;
		bouncing = false;
	}

	public void setCoinCount (int coinCount) {
		this.coinCount = coinCount;
	}

	@Override
	public void collect () {
		addAction(new RunnableAction() {

			@Override
			public void run () {
				destroyBody();
				bounce();
			}
		});
	}

	protected void bounce () {
		// This guard keeps a repeated collect from spawning a second batch of coins.
		if (bouncing)
			return;
		
		bouncing = true;

		// spawn coinCount coins one after another, then finish the sequence
		addAction(Actions.sequence(Actions.moveBy(0, 25, 0.2f), Actions.repeat(coinCount, Actions.sequence(new RunnableAction() {

			@Override
			public void run () {
				spawnCoin();
			}
		}, Actions.delay(0.1f))), Actions.removeActor()));

	}

	protected void spawnCoin () {
		CoinItem coin = new CoinItem(world);
		getParent().addActor(coin);
		coin.setPosition(getX() + getWidth() / 2, getY() + getHeight() / 2, Align.center);
		coin.setTarget(this.target);
		coin.setSyncFromBody(false);
		// The runnable is given the coin as its target, so inside run, target means the coin, not
		// this box's target field.
		coin.addAction(Actions.sequence(Actions.moveBy(0, 50, 0.2f), new RunnableAction(coin) {

			@Override
			public void run () {
				((CoinItem)target).flyToTarget();
			}
		}));
	}
	
	@Override
	protected void onFirstTrigger()
	{
		SoundManager.playSound(SoundPaths.diamondSound);
	}
}
