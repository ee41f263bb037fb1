package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.q.SoundManager;

/**
 * Shows the win dialog once the celebration is over, and plays the level-clear sound once.
 */
class ShowWinAction extends RunnableAction {

	private final GameLayer gameLayer;

	ShowWinAction(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void run() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// The win dialog opens before the music changes, and both happen in the same call.
		gameLayer.resultDialog.showWin();

		// Stop all sounds first so the clear sound does not overlap other audio.
		SoundManager.stopMusic();
		SoundManager.playMusicOnce(SoundPaths.levelClearSound);
	}
}
