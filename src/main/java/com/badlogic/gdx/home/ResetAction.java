package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.q.SoundManager;

/**
 * Stops the player, puts it back at its start position, and plays the level-clear sound once.
 */
class ResetAction extends RunnableAction {

	private final GameLayer gameLayer;

	ResetAction(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void a() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		gameLayer.playerController.setActive(false);
		gameLayer.playerController.setStartPosition(gameLayer.playerController.getPlayerState().getStart().position);
		gameLayer.playerController.reset();

		// Stop all sounds first so the clear sound does not overlap other audio.
		SoundManager.stopAll();
		SoundManager.playMusicOnce(SoundPaths.levelClearSound);
	}
}
