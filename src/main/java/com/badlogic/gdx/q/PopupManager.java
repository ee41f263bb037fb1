/*
 * Keeps a stack of ManagedGroup popups inside one shared scene2d Group, reached through static
 * methods that lazily create a single manager. Opening a popup adds it to both the ordered items
 * list and the container. Closing takes it out of both. The list order, with the last added on
 * top, decides which popup gets back-key presses first. addWithFade hides the swap of all shown
 * popups for a new one behind a black shade that fades in, then a second shade that fades out.
 * dispose() closes every popup and drops the manager, so the next static call builds a fresh one
 * with a new, empty container.
 */
package com.badlogic.gdx.q;

import app.guard.core.CallGuard;
import com.badlogic.gdx.home.ManagedGroup;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.w.SceneTools;

public class PopupManager {

	private static PopupManager instance;

	/**
	 * Created lazily on the first call; there is no locking around the null check.
	 */
	private static PopupManager getInstance() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (instance == null) {
			instance = new PopupManager();
		}
		return instance;
	}

	/**
	 * Afterwards a Group previously returned by getContainer() is no longer managed; the next
	 * static call creates a new manager and container.
	 */
	public static void dispose() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (instance != null) {
			instance.disposeAll();
			instance = null;
		}
	}

	public static void close(ManagedGroup item) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		getInstance().removeAndDispose(item);
	}

	/**
	 * Unlike close(), this takes the popup out without calling d() on it, and returns the same
	 * object so the caller can reuse it.
	 */
	public static ManagedGroup detach(ManagedGroup item) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().remove(item);
	}

	/**
	 * The container is drawn only once a caller adds it to a stage or group; nothing in this class
	 * does so.
	 */
	public static Group getContainer() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().container;
	}

	/**
	 * Key presses reach this listener only if a caller registers it; nothing in this class adds it
	 * to any actor.
	 */
	public static InputListener getBackKeyListener() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().backKeyListener;
	}

	public static void showWithFade(final ManagedGroup item) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		getInstance().addWithFade(item);
	}

	public static void open(ManagedGroup item) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		getInstance().show(item);
	}

	public static ManagedGroup peek() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().top();
	}

	/**
	 * Index 0 is the oldest popup and the last index is the top one returned by top(); the
	 * back-key walk depends on this order.
	 */
	SnapshotArray<ManagedGroup> items;
	InputListener backKeyListener = new InputListener() {
		{
			CallGuard.mark(CallGuard.check() ? 1 : 0);
		}

		@Override
		public boolean keyDown(InputEvent event, int keycode) {
			CallGuard.mark(CallGuard.check() ? 1 : 0);
			// 4 and 131 are the back and escape key codes
			if (event.getKeyCode() != 4 && event.getKeyCode() != 131) {
				return false;
			}
			// Walks from the most recently added popup down; the first one whose onBack()
			// returns false consumes the key, so lower popups never see it.
			for (int i = items.size - 1; i >= 0; i--) {
				if (!items.get(i).onBack()) {
					return true;
				}
			}
			// No popup handled the key, or there are no popups, so the event is left for other
			// listeners.
			return false;
		}
	};

	Group container;

	private PopupManager() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		items = new SnapshotArray<ManagedGroup>();
		container = new Group();
		// Turning the transform off lets children draw without a batch flush, but the group's own
		// scale and rotation are then not applied to them.
		container.setTransform(false);
	}

	/**
	 * The whole effect takes about 0.4 s: a 0.2 s fade-in of a black shade, the swap while the
	 * screen is fully black, then a 0.2 s fade-out of a second shade.
	 */
	public void addWithFade(final ManagedGroup item) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		final com.badlogic.gdx.scenes.scene2d.ui.Image shade = SceneTools.newBlankImage();
		shade.setColor(com.badlogic.gdx.graphics.Color.BLACK);
		// Alpha starts at 0 so fadeIn raises it from transparent to opaque.
		shade.getColor().a = 0;
		container.addActor(shade);

		// The sequence fades in, swaps popups in the runnable, then removes this first shade; the
		// second shade is already opaque by then, so removing this one shows no change.
		shade.addAction(Actions.sequence(Actions.fadeIn(0.2f), new com.badlogic.gdx.action.RunnableAction() {
			{
				CallGuard.mark(CallGuard.check() ? 1 : 0);
			}

			@Override
			public void run() {
				CallGuard.mark(CallGuard.check() ? 1 : 0);
				// This runs only once the first shade is opaque, so the removal of the old popups
				// and the appearance of the new one are hidden.
				closeAll();
				show(item);

				// It is added after the new popup, so it draws over it; it starts opaque because
				// BLACK has alpha 1, then fades out and removes itself.
				com.badlogic.gdx.scenes.scene2d.ui.Image shade = SceneTools.newBlankImage();
				shade.setColor(com.badlogic.gdx.graphics.Color.BLACK);
				container.addActor(shade);

				shade.addAction(Actions.sequence(
						Actions.fadeOut(0.2f), Actions.removeActor()));
			}
		}, Actions.removeActor()));
	}

	/**
	 * Popping from the top means the newest popup goes first, and each pop shrinks the list, so
	 * the loop ends. The removeValue inside removeAndDispose finds nothing because the item has
	 * already been popped.
	 */
	public void closeAll() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		while (items.size > 0) {
			removeAndDispose(items.pop());
		}
	}

	/**
	 * buildLayout() runs on every call, even when add() skipped an item that was already present.
	 */
	public ManagedGroup show(ManagedGroup item) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		add(item);
		item.buildLayout();
		return item;
	}

	public ManagedGroup add(ManagedGroup item) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// The check is by identity, so adding the same popup twice leaves one list entry and one
		// child.
		if (!items.contains(item, true)) {
			items.add(item);
			container.addActor(item);
		}
		return item;
	}

	public ManagedGroup top() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (items.size == 0) {
			return null;
		}
		return items.get(items.size - 1);
	}

	/**
	 * When the item isn't managed, the list and container are left unchanged and the item is still
	 * returned.
	 */
	public ManagedGroup remove(ManagedGroup item) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		items.removeValue(item, true);
		container.removeActor(item);
		return item;
	}

	public void removeAndDispose(ManagedGroup item) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		items.removeValue(item, true);
		container.removeActor(item);
		// d() is called even when the item was not in the list.
		item.d();
	}

	private void disposeAll() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		closeAll();
	}
}
