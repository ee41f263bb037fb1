/*
 * A two-state button built from two child actors, where only the actor matching the checked state
 * is visible. A touch-down on the group calls toggle, which flips the state, swaps visibility and
 * runs the on or off callback. setChecked sets the same state and visibility but calls neither
 * callback.
 */
package com.badlogic.gdx.widgets;

import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

// Shows onActor while checked and offActor otherwise.
public class ToggleButton extends Group {
	boolean checked;
	Callback onListener;
	Callback offListener;
	Actor onActor;
	Actor offActor;

	public ToggleButton(Actor on, Actor off) {
		this.onActor = on;
		this.offActor = off;
		this.addActor(this.onActor);
		this.addActor(off);
		SceneUtils.disableTouch(this.onActor);
		SceneUtils.disableTouch(off);
		// The group's size comes from onActor alone, so offActor should be the same size.
		this.setSize(this.onActor.getWidth(), this.onActor.getHeight());
		SceneUtils.enableTouch(this);
		this.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				ToggleButton.this.toggle();
				// The base InputListener returns false here, so this listener gets no matching
				// touchUp or drag events.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		this.addListener(new TouchFeedbackListener());
		this.checked = false;
		// Starts unchecked, showing offActor, without calling any listener.
		this.onActor.setVisible(false);
	}

	public boolean isChecked() {
		return this.checked;
	}

	public void setChecked(boolean checked) {
		if (checked) {
			this.checked = true;
			this.onActor.setVisible(true);
			this.offActor.setVisible(false);
		} else {
			this.checked = false;
			this.onActor.setVisible(false);
			this.offActor.setVisible(true);
		}

	}

	public void toggle() {
		if (this.checked) {
			this.checked = false;
			this.onActor.setVisible(false);
			this.offActor.setVisible(true);
			// Visibility changes before the callback runs, so isChecked already gives the new
			// state inside it.
			if (this.offListener != null) {
				this.offListener.call();
			}
		} else {
			this.checked = true;
			this.onActor.setVisible(true);
			this.offActor.setVisible(false);
			if (this.onListener != null) {
				this.onListener.call();
			}
		}

	}

	public void setOnListener(Callback onListener) {
		this.onListener = onListener;
	}

	public void setOffListener(Callback offListener) {
		this.offListener = offListener;
	}
}
