/* Stand-in for libGDX's SequenceAction (obfuscated name): runs its actions one after another. a(Action) is addAction. */
package com.badlogic.gdx.v.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.v.a.a_2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class n extends Action {
    protected final Array<a_2> actions = new Array<a_2>();
    private int index;

    /** addAction */
    public void a(a_2 action) {
        actions.add(action);
        if (getActor() != null) action.setActor(getActor());
    }

    public void addAction(a_2 action) {
        a(action);
    }

    @Override
    public void setActor(Actor actor) {
        for (a_2 action : actions) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (index >= actions.size) return true;
        if (actions.get(index).a(delta)) {
            if (getActor() == null) return true;
            index++;
            return index >= actions.size;
        }
        return false;
    }

    @Override
    public void restart() {
        index = 0;
        for (a_2 action : actions) action.restart();
    }
}
