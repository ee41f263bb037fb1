package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.managers.StageManager;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Base for full-screen layers that keep track of the BasePopup children added to them. A back
 * press goes to the most recently added showing popup first, and tracked popups are disposed along
 * with the layer. The size always reports the stage's size, not the group's own bounds. Subclasses
 * supply buildLayout and may override handleBack and onStageEnd. remove() closes the layer through
 * PopupManager instead of detaching it directly.
 */
public abstract class ManagedGroup extends Group implements Disposable {

	/**
	 * Popups are kept in the order they were added, and onBack walks the list from the end, so the
	 * newest popup answers first.
	 */
	protected Array<BasePopup> managedActors = new Array<>();

	public ManagedGroup() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// Untransformed; setTransform(false) is called in the constructor.
		setTransform(false);
	}

	@Override
	public float getWidth() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// The stage is read on every call, so StageManager.stage must exist before anything asks
		// for this size.
		return StageManager.stage.getWidth();
	}

	@Override
	public float getHeight() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		return StageManager.stage.getHeight();
	}

	public abstract void buildLayout();

	public void onStageEnd() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
	}

	protected boolean handleBack() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		return false;
	}

	protected void addManaged(BasePopup managedActor) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		managedActor.setOwner(this);
		managedActors.add(managedActor);
	}

	protected void removeManaged(BasePopup managedActor) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		managedActor.setOwner(null);
		managedActors.removeValue(managedActor, true);
	}

	@Override
	public void addActor(Actor actor) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		super.addActor(actor);
		// Only BasePopup children are tracked and get this group set as their owner; other actors
		// are just added.
		if (actor instanceof BasePopup) {
			addManaged((BasePopup) actor);
		}
	}

	@Override
	public boolean removeActor(Actor actor, boolean unfocus) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		boolean removed = super.removeActor(actor, unfocus);
		if (actor instanceof BasePopup) {
			// The popup loses its owner and leaves the list even when super.removeActor returned
			// false.
			removeManaged((BasePopup) actor);
		}
		return removed;
	}

	public boolean onBack() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);

		// Loop through the actors and check if they are ready to complete.
		if (managedActors.size > 0) {
			for (int i = managedActors.size - 1; i >= 0; i--) {
				BasePopup actor = managedActors.get(i);
				if (actor.isShowing()) {
					// A showing popup that returns false ends the walk, and onBack returns false
					// without reaching handleBack. For example, with popups A then B both showing,
					// B is asked first and A only if B returns true.
					if (!actor.onBack()) return false;
				}
			}
		}

		// This is reached only when no popup is showing or every showing popup returned true.
		return handleBack();
	}

	@Override
	public boolean remove() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// PopupManager does the closing, and true is returned whatever it does.
		PopupManager.close(this);
		return true;
	}

	@Override
	public void d() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);

		// Dispose all managed popups
		for (BasePopup actor : managedActors) {
			actor.d();
		}

		// onStageEnd runs after the popups are disposed; the managedActors list itself is not
		// cleared.
		onStageEnd();
	}

}
