/* Stand-in for libGDX's SequenceAction: runs its actions one after another. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * Extends Action directly, not ParallelAction as in libGDX.
 */
public class SequenceAction extends Action {
    protected final Array<Action> actions = new Array<Action>();
    private int index;

    public void addAction(Action action) {
        actions.add(action);
        if (getActor() != null) action.setActor(getActor());
    }

    @Override
    public void setActor(Actor actor) {
        for (Action action : actions) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (index >= actions.size) return true;
        if (actions.get(index).act(delta)) {
            if (getActor() == null) return true;
            index++;
            return index >= actions.size;
        }
        return false;
    }

    @Override
    public void restart() {
        index = 0;
        for (Action action : actions) action.restart();
    }
}
