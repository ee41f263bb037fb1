/*
 * A collectible bomb pickup: the constructor fills the actor with a bomb image and marks it round.
 * Its first-trigger hook adds one bomb, but only while the count is below the maximum, and plays
 * the coin sound.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BombItem extends Collectible {

	public BombItem (World world) {
		super(world);
		
		Image actor = SceneUtils.loadImage("dialog/item_bomb.png");
		
		addActor(actor);
		actor.setPosition(getWidth()/2, getHeight()/2, Align.center);
		actor.setScaling(Scaling.fit);
		actor.setSize(getWidth(), getHeight());
		
		round = true;
	}

	@Override
	protected void onFirstTrigger() {
		// add a bomb unless the maximum is already reached
		if(GameState.bombs.getIntValue()<GameState.maxBombs.getIntValue())
			GameState.bombs.add(1);
		// The sound plays even when the bomb count is already at its maximum.
		SoundManager.playSound(SoundPaths.coinSound);
	}
}
