/* Stand-in for libGDX's Action under its obfuscated name: runs on its actor each frame until act reports it done. a(float) is act. */
package com.badlogic.gdx.v.a;

public abstract class a_2 {
    protected b_2 actor;
    protected b_2 target;

    /** act: true when done */
    public boolean a(float delta) {
        return act(delta);
    }

    public boolean act(float delta) {
        return true;
    }

    public void restart() {
    }

    public void setActor(b_2 actor) {
        this.actor = actor;
        if (target == null) setTarget(actor);
    }

    public b_2 getActor() {
        return actor;
    }

    public void setTarget(b_2 target) {
        this.target = target;
    }

    public b_2 getTarget() {
        return target;
    }
}
