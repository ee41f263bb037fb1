package com.badlogic.gdx.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * A step of a sequence that is done as soon as it acts.
 */
public class ActionStep extends Action {
	@Override
	public boolean act(float delta) {
		// Reports done on its first act, whatever the delta.
		return true;
	}
}
