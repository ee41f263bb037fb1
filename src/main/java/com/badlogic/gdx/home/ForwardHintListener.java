package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Listener on the guide's forward button that closes the guide group, unlocks input, then queues
 * the next guide step.
 */
class ForwardHintListener extends InputListener {

	final GameLayer gameLayer;

	ForwardHintListener(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// Removing the guide group leaves it without a parent, so GuideTouchBlocker stops
		// consuming touches.
		gameLayer.guideGroup.remove();
		gameLayer.inputLocked = false;
		// The next guide step is queued as an action rather than run inside the touch handler.
		gameLayer.addActor(SceneUtils.runAction(new ForwardHintNextStep(this)));
		// Returning false does not claim the touch, so no touchUp is delivered to this listener.
		return false;
	}
}
