/* Stand-in for libGDX's Group under its obfuscated name: an actor holding children, acting and drawing them in order, and hit-testing from the top child down. Members under both names. */
package com.badlogic.gdx.v.a;

import android.graphics.Matrix;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.ag;
import com.badlogic.gdx.v.a.b_2;

public class e extends Actor {
    private final ag<b_2> children = new ag<b_2>();
    private boolean transform = true;

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b_2 child : children) child.a(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Matrix old = new Matrix(batch.getTransformMatrix());
        Matrix local = new Matrix(old);
        if (transform) {
            local.preTranslate(l_() + getOriginX(), m_() + getOriginY());
            local.preRotate(av());
            local.preScale(at(), au());
            local.preTranslate(-getOriginX(), -getOriginY());
        } else {
            local.preTranslate(l_(), m_());
        }
        batch.setTransformMatrix(local);
        drawChildren(batch, parentAlpha * aw().L);
        batch.setTransformMatrix(old);
    }

    protected void drawChildren(Batch batch, float parentAlpha) {
        for (b_2 child : children) if (child.am()) child.a(batch, parentAlpha);
    }

    /** addActor */
    public void a(b_2 actor) {
        if (actor.ak() != null) {
            if (actor.ak() == this) return;
            actor.ak().a(actor, false);
        }
        children.add(actor);
        actor.a_(this);
        actor.setStage(getStage());
        childrenChanged();
    }

    public void addActor(b_2 actor) {
        a(actor);
    }

    /** removeActor */
    public boolean c(b_2 actor) {
        return a(actor, true);
    }

    /** removeActor(actor, unfocus) */
    public boolean a(b_2 actor, boolean unfocus) {
        if (!children.removeValue(actor, true)) return false;
        if (unfocus && getStage() != null) getStage().unfocus(actor);
        actor.a_(null);
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    protected void childrenChanged() {
    }

    /** getChildren */
    public ag<b_2> aE() {
        return children;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ag<Actor> getChildren() {
        return (ag) children;
    }

    /** clearChildren */
    public void ai() {
        for (int k = children.size - 1; k >= 0; k--) {
            b_2 child = children.get(k);
            child.a_(null);
            child.setStage(null);
        }
        children.clear();
        childrenChanged();
    }

    public void clearChildren() {
        ai();
    }

    /** clear: children, actions and listeners */
    public void aD() {
        ag();
        clearListeners();
        ai();
    }

    public void clear() {
        aD();
    }

    /** setTransform */
    public void h(boolean transform) {
        this.transform = transform;
    }

    public void setTransform(boolean transform) {
        h(transform);
    }

    @Override
    public void setStage(Stage stage) {
        super.setStage(stage);
        for (b_2 child : children) child.setStage(stage);
    }

    @Override
    public b_2 a(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled) return null;
        if (!am()) return null;
        Vector2 point = new Vector2();
        for (int k = children.size - 1; k >= 0; k--) {
            b_2 child = children.get(k);
            if (!child.am()) continue;
            point.set(x, y);
            child.parentToLocalCoordinates(point);
            b_2 hit = child.a(point.x, point.y, touchable);
            if (hit != null) return hit;
        }
        if (touchable && getTouchable() == Touchable.childrenOnly) return null;
        return super.a(x, y, touchable);
    }
}
