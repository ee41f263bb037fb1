/*
 * A two-state button that acts like one option in a radio group: the first actor shows while
 * unselected, the second while selected, both centred in a group sized to the first. Tapping the
 * first actor selects this toggle, deselects every other ExclusiveToggle under the same parent,
 * then runs the optional listener. Selection is read only from the second actor's visibility, so
 * code that shows or hides that actor directly changes what isSelected reports. deselect never
 * runs the listener, so only the toggle that was tapped or given selectAndNotify reports a change.
 */
package com.badlogic.gdx.u;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.w.SceneTools;

public class ExclusiveToggle extends Group {
    private Actor firstButton;
    private Actor secondButton;
    private com.badlogic.gdx.action.RunnableAction listener;
    private boolean useDisabledStyle = false;

    public ExclusiveToggle(Actor firstButton, Actor secondButton) {
        super();
        CallGuard.record(CallGuard.check() ? 1 : 0);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // Alignment 1 centres each button on the group's midpoint, so the second actor covers the
        // first even when their sizes differ.
        setSize(firstButton.getWidth(), firstButton.getHeight());
        addActor(firstButton);
        addActor(secondButton);
        firstButton.setPosition(getWidth() / 2, getHeight() / 2, 1);
        secondButton.setPosition(getWidth() / 2, getHeight() / 2, 1);
        // Starts unselected; select and deselect only act when this visibility differs from the
        // state they ask for.
        secondButton.setVisible(false);
        SceneTools.makeTouchable(firstButton);
        firstButton.addListener(new com.badlogic.gdx.listeners.TouchFeedbackListener(new com.badlogic.gdx.callbacks.AnimationListener() {
            {
                CallGuard.record(CallGuard.check() ? 1 : 0);
            }

            @Override
            public void onEvent(Object performer) {
                CallGuard.record(CallGuard.check() ? 1 : 0);
                CallGuard.record(CallGuard.check() ? 1 : 0);
                // The performer is cast but not used: whichever actor fired, the tap selects this
                // toggle.
                a((Actor) performer);
            }

            public void a(Actor toggleButton) {
                CallGuard.record(CallGuard.check() ? 1 : 0);
                CallGuard.record(CallGuard.check() ? 1 : 0);
                selectAndNotify();
            }
        }));

        // Only with the disabled style does the second actor need its own listener, because there
        // the first stays visible but untouchable beneath it.
        if (useDisabledStyle) {
            SceneTools.makeTouchable(secondButton);
            secondButton.addListener(new com.badlogic.gdx.listeners.TouchFeedbackListener(new com.badlogic.gdx.callbacks.AnimationListener() {
                {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void onEvent(Object performer) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    a((Actor) performer);
                }

                public void a(Actor toggleButton) {
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    CallGuard.record(CallGuard.check() ? 1 : 0);
                    selectAndNotify();
                }
            }));
        }
    }

    public ExclusiveToggle(Actor firstButton, Actor secondButton, com.badlogic.gdx.action.RunnableAction listener) {
        this(firstButton, secondButton);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // Set after the delegating constructor, which still works because the tap listeners read
        // this field only when a tap happens.
        this.listener = listener;
    }

    public boolean isSelected() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return secondButton.isVisible();
    }

    public void select() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // When already selected nothing changes, and siblings are left as they are.
        if (!secondButton.isVisible()) {
            if (!useDisabledStyle) {
                firstButton.setVisible(false);
            } else {
                firstButton.setTouchable(Touchable.disabled);
            }
            secondButton.setVisible(true);

            // loop through the same parent and deselect other toggles
            Group parent = getParent();
            if (parent != null) {
                // Walks every child of the parent; toggles in other groups are unaffected, and a
                // toggle with no parent selects without clearing any other.
                for (Actor sibling : parent.getChildren()) {
                    if (sibling instanceof ExclusiveToggle && sibling != this) {
                        ((ExclusiveToggle) sibling).deselect();
                    }
                }
            }
        }
    }

    public void selectAndNotify() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // The listener runs even when select did nothing because this toggle was already selected.
        select();

        if (listener != null) {
            listener.run();
        }
    }

    public void deselect() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (secondButton.isVisible()) {
            if (!useDisabledStyle) {
                firstButton.setVisible(true);
            } else {
                firstButton.setTouchable(Touchable.enabled);
            }
            secondButton.setVisible(false);
        }
    }
}
