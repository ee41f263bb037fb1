/* Stand-in for libGDX's Group: an actor holding children, acting and drawing them in order, and hit-testing from the top child down. */
package com.badlogic.gdx.scenes.scene2d;

import android.graphics.Matrix;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * Acts, adds, removes and hit-tests children as libGDX's Group does, but draws by pushing an
 * android.graphics.Matrix onto the batch transform.
 */
public class Group extends Actor {
    private final SnapshotArray<Actor> children = new SnapshotArray<Actor>();
    private boolean transform = true;

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : children) child.a(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Matrix old = new Matrix(batch.getTransformMatrix());
        Matrix local = new Matrix(old);
        if (transform) {
            local.preTranslate(getX() + getOriginX(), getY() + getOriginY());
            local.preRotate(getRotation());
            local.preScale(getScaleX(), getScaleY());
            local.preTranslate(-getOriginX(), -getOriginY());
        } else {
            local.preTranslate(getX(), getY());
        }
        batch.setTransformMatrix(local);
        // The group's alpha is multiplied in here, so an override of drawChildren gets the scaled
        // value; in libGDX, drawChildren multiplies by the group's alpha itself.
        drawChildren(batch, parentAlpha * getColor().a);
        batch.setTransformMatrix(old);
    }

    protected void drawChildren(Batch batch, float parentAlpha) {
        for (Actor child : children) if (child.isVisible()) child.draw(batch, parentAlpha);
    }

    public void addActor(Actor actor) {
        if (actor.getParent() != null) {
            if (actor.getParent() == this) return;
            actor.getParent().removeActor(actor, false);
        }
        children.add(actor);
        actor.setParent(this);
        actor.setStage(getStage());
        childrenChanged();
    }

    public boolean removeActor(Actor actor) {
        return removeActor(actor, true);
    }

    public boolean removeActor(Actor actor, boolean unfocus) {
        if (!children.removeValue(actor, true)) return false;
        if (unfocus && getStage() != null) getStage().unfocus(actor);
        actor.setParent(null);
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    protected void childrenChanged() {
    }

    public SnapshotArray<Actor> getChildren() {
        return children;
    }

    public void clearChildren() {
        for (int k = children.size - 1; k >= 0; k--) {
            Actor child = children.get(k);
            child.setParent(null);
            child.setStage(null);
        }
        children.clear();
        childrenChanged();
    }

    /** Clears children, actions and listeners. */
    public void clear() {
        clearActions();
        clearListeners();
        clearChildren();
    }

    public void setTransform(boolean transform) {
        this.transform = transform;
    }

    @Override
    public void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) child.setStage(stage);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled) return null;
        if (!isVisible()) return null;
        Vector2 point = new Vector2();
        for (int k = children.size - 1; k >= 0; k--) {
            Actor child = children.get(k);
            if (!child.isVisible()) continue;
            point.set(x, y);
            child.parentToLocalCoordinates(point);
            Actor hit = child.hit(point.x, point.y, touchable);
            if (hit != null) return hit;
        }
        if (touchable && getTouchable() == Touchable.childrenOnly) return null;
        return super.hit(x, y, touchable);
    }
}
