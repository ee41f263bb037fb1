package com.badlogic.gdx.action;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * An action that runs once, on the first frame it acts, and then is done. The target is any
 * object the subclass wants at hand when it runs.
 */
public abstract class RunnableAction extends Action {
	protected Object target;
	private boolean ran;

	public RunnableAction() {
	}

	public RunnableAction(Object target) {
		this.target = target;
	}

	public abstract void run();

	@Override
	public boolean act(float delta) {
		// run() happens once until restart() clears the flag; later acts just report done.
		if (!ran) {
			ran = true;
			run();
		}
		return true;
	}

	@Override
	public void restart() {
		ran = false;
	}
}
