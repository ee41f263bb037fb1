/* Stand-in for libGDX's Action: runs on its actor each frame until act reports it done. */
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    protected Actor actor;
    protected Actor target;

    public boolean act(float delta) {
        // Finishes at once here; libGDX leaves act abstract.
        return true;
    }

    public void restart() {
    }

    public void setActor(Actor actor) {
        this.actor = actor;
        if (target == null) setTarget(actor);
    }

    public Actor getActor() {
        return actor;
    }

    public void setTarget(Actor target) {
        this.target = target;
    }

    public Actor getTarget() {
        return target;
    }
}
