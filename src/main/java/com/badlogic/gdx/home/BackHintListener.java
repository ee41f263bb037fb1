package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Listener on the guide's back button that closes the guide group, unlocks input, then queues
 * the next guide step.
 */
class BackHintListener extends InputListener {

	final GameLayer gameLayer;

	BackHintListener(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// The guide is removed and input unlocked before the next step is queued, so that step
		// starts from an unlocked layer.
		gameLayer.guideGroup.remove();
		gameLayer.inputLocked = false;
		// The next guide step runs as a queued action rather than inline, so it happens after this
		// touch event finishes.
		gameLayer.addActor(SceneUtils.runAction(new BackHintNextStep(this)));
		// Returning false does not claim the touch, so no touchUp comes back here.
		return false;
	}
}
