/*
 * An animated coin pickup: the constructor centres a looping frame animation and adds
 * HideOffscreenAction. The first-trigger hook adds one coin to the total and plays the coin sound.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.a.HideOffscreenAction;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.helper.DialogFactory;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.utils.Align;

public class CoinItem extends Collectible {

	public CoinItem (World world) {
		super(world);
		
		FrameAnimation actor = createCoinActor();
		addActor(actor);
		actor.setPosition(getWidth()/2, getHeight()/2, Align.center);
		addAction(new HideOffscreenAction());
		
		round = true;
	}

	/**
	 * This is static, so the same coin animation can be shown without creating a physics body.
	 * Each call returns a new looping actor.
	 */
	public static FrameAnimation createCoinActor () {
		FrameAnimation actor = DialogFactory.createAnimation("dialog/coin.png", 4, 3, 0, 11, 0.1f);
		actor.setLooping(true);
		return actor;
	}


	/**
	 * Adds one coin to the total; the sound is played by the caller.
	 */
	public static void addCoin () {
		GameState.coins.add(1);
	}

	@Override
	protected void onFirstTrigger()
	{
		addCoin();
		SoundManager.playSound(SoundPaths.coinSound);
	}
}
