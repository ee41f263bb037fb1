/* Stand-in for libGDX's Actor under its obfuscated name: position, size, origin, scale, rotation, colour, visibility, touchability, actions and listeners, hit-testing and coordinates. Members under both names; the engine calls the obfuscated ones. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class Actor {
    private Stage stage;
    private Group parent;
    private final Array<Action> actions = new Array<Action>();
    private final Array<InputListener> listeners = new Array<InputListener>();
    private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final Color color = new Color(1, 1, 1, 1);
    private boolean visible = true;
    private Touchable touchable = Touchable.enabled;
    private Object userObject;

    // ---- per frame ----

    /** act */
    public void a(float delta) {
        act(delta);
    }

    public void act(float delta) {
        for (int k = 0; k < actions.size; k++) {
            Action action = actions.get(k);
            if (action.a(delta) && k < actions.size) {
                int index = actions.get(k) == action ? k : actions.indexOf(action, true);
                if (index != -1) {
                    actions.removeIndex(index);
                    action.setActor(null);
                    k--;
                }
            }
        }
    }

    /** draw */
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        draw((Batch) batch, parentAlpha);
    }

    public void draw(Batch batch, float parentAlpha) {
    }

    // ---- actions ----

    /** addAction */
    public void a(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void addAction(Action action) {
        a(action);
    }

    /** removeAction */
    public void b(Action action) {
        if (actions.removeValue(action, true)) action.setActor(null);
    }

    /** getActions */
    public Array<Action> ae() {
        return actions;
    }

    /** hasActions */
    public boolean af() {
        return actions.size > 0;
    }

    public boolean hasActions() {
        return af();
    }

    /** clearActions */
    public void ag() {
        for (int k = actions.size - 1; k >= 0; k--) actions.get(k).setActor(null);
        actions.clear();
    }

    public void clearActions() {
        ag();
    }

    // ---- listeners and events ----

    /** addListener */
    public boolean a(InputListener listener) {
        if (!listeners.contains(listener, true)) {
            listeners.add(listener);
            return true;
        }
        return false;
    }

    public boolean addListener(InputListener listener) {
        return a(listener);
    }

    public boolean removeListener(InputListener listener) {
        return listeners.removeValue(listener, true);
    }

    public void clearListeners() {
        listeners.clear();
    }

    /** Sends the event to this actor's listeners, then to its ancestors' until it is stopped; true if it was cancelled. */
    public boolean fire(InputEvent event) {
        if (event.getStage() == null) event.setStage(getStage());
        event.setTarget(this);
        for (Actor actor = this; actor != null; actor = actor.ak()) {
            actor.notify(event);
            if (event.isStopped()) break;
        }
        return event.isCancelled();
    }

    /** Calls each listener of this actor with the event. */
    public boolean notify(InputEvent event) {
        if (listeners.size == 0) return event.isCancelled();
        event.setListenerActor(this);
        Object[] snapshot = new Object[listeners.size];
        for (int k = 0; k < listeners.size; k++) snapshot[k] = listeners.get(k);
        for (Object listener : snapshot) {
            if (((InputListener) listener).handle(event)) {
                event.handle();
                if (event.getType() == InputEvent.Type.touchDown && event.getStage() != null) {
                    event.getStage().addTouchFocus((InputListener) listener, this, event.getTarget(), event.getPointer(), event.getButton());
                }
            }
        }
        return event.isCancelled();
    }

    // ---- hierarchy ----

    /** getParent */
    public Group ak() {
        return parent;
    }

    public Group getParent() {
        return ak();
    }

    /** setParent */
    protected void a_(Group parent) {
        this.parent = parent;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    /** remove */
    public boolean p_() {
        return parent != null && parent.a(this, true);
    }

    public boolean remove() {
        return p_();
    }

    public boolean isDescendantOf(Actor actor) {
        for (Actor parent = this; parent != null; parent = parent.ak()) if (parent == actor) return true;
        return false;
    }

    // ---- position and size ----

    /** getX */
    public float l_() {
        return x;
    }

    public float getX() {
        return l_();
    }

    /** getY */
    public float m_() {
        return y;
    }

    public float getY() {
        return m_();
    }

    public float getX(int alignment) {
        float x = l_();
        if ((alignment & Align.right) != 0) x += n_();
        else if ((alignment & Align.left) == 0) x += n_() / 2;
        return x;
    }

    /** getY(alignment) */
    public float e(int alignment) {
        float y = m_();
        if ((alignment & Align.top) != 0) y += q_();
        else if ((alignment & Align.bottom) == 0) y += q_() / 2;
        return y;
    }

    /** getRight */
    public float ao() {
        return l_() + n_();
    }

    public float getRight() {
        return ao();
    }

    public float getTop() {
        return m_() + q_();
    }

    /** getWidth */
    public float n_() {
        return width;
    }

    public float getWidth() {
        return n_();
    }

    /** getHeight */
    public float q_() {
        return height;
    }

    public float getHeight() {
        return q_();
    }

    /** setX */
    public void i(float x) {
        if (this.x != x) {
            this.x = x;
            P();
        }
    }

    /** setY */
    public void j(float y) {
        if (this.y != y) {
            this.y = y;
            P();
        }
    }

    public void setY(float y) {
        j(y);
    }

    /** setPosition */
    public void c(float x, float y) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            P();
        }
    }

    public void setPosition(float x, float y) {
        c(x, y);
    }

    /** setPosition with the given alignment point at (x, y) */
    public void a(float x, float y, int alignment) {
        if ((alignment & Align.right) != 0) x -= n_();
        else if ((alignment & Align.left) == 0) x -= n_() / 2;
        if ((alignment & Align.top) != 0) y -= q_();
        else if ((alignment & Align.bottom) == 0) y -= q_() / 2;
        c(x, y);
    }

    public void setPosition(float x, float y, int alignment) {
        a(x, y, alignment);
    }

    /** moveBy */
    public void d(float dx, float dy) {
        if (dx != 0 || dy != 0) c(l_() + dx, m_() + dy);
    }

    public void moveBy(float dx, float dy) {
        d(dx, dy);
    }

    /** positionChanged */
    public void P() {
    }

    /** setSize */
    public void a(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    public void setSize(float width, float height) {
        a(width, height);
    }

    /** setWidth */
    public void k(float width) {
        a(width, height);
    }

    public void setWidth(float width) {
        k(width);
    }

    /** setHeight */
    public void l(float height) {
        a(width, height);
    }

    public void setHeight(float height) {
        l(height);
    }

    protected void sizeChanged() {
    }

    // ---- origin, scale, rotation ----

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    /** setOrigin */
    public void e(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setOrigin to the alignment point */
    public void f(int alignment) {
        float ox = (alignment & Align.left) != 0 ? 0 : (alignment & Align.right) != 0 ? n_() : n_() / 2;
        float oy = (alignment & Align.bottom) != 0 ? 0 : (alignment & Align.top) != 0 ? q_() : q_() / 2;
        e(ox, oy);
    }

    public void setOrigin(int alignment) {
        f(alignment);
    }

    /** setScale */
    public void o(float scale) {
        f(scale, scale);
    }

    public void setScale(float scale) {
        o(scale);
    }

    /** setScale */
    public void f(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** setScaleX */
    public void m(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleX(float scaleX) {
        m(scaleX);
    }

    /** setScaleY */
    public void n(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setScaleY(float scaleY) {
        n(scaleY);
    }

    /** getScaleX */
    public float at() {
        return scaleX;
    }

    public float getScaleX() {
        return at();
    }

    /** getScaleY */
    public float au() {
        return scaleY;
    }

    public float getScaleY() {
        return au();
    }

    /** setRotation */
    public void p(float degrees) {
        rotation = degrees;
    }

    public void setRotation(float degrees) {
        p(degrees);
    }

    /** getRotation */
    public float av() {
        return rotation;
    }

    public float getRotation() {
        return av();
    }

    // ---- visibility, colour, order, touch ----

    /** setVisible */
    public void f(boolean visible) {
        this.visible = visible;
    }

    public void setVisible(boolean visible) {
        f(visible);
    }

    /** isVisible */
    public boolean am() {
        return visible;
    }

    public boolean isVisible() {
        return am();
    }

    /** getColor */
    public Color aw() {
        return color;
    }

    public Color getColor() {
        return aw();
    }

    /** setColor */
    public void a(com.badlogic.gdx.graphics.b_2 color) {
        setColor(color instanceof Color ? (Color) color : new Color(color));
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    /** setColor */
    public void c(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    /** setZIndex */
    public void b(int index) {
        Group parent = ak();
        if (parent == null || index < 0) return;
        Array<Actor> children = parent.aE();
        if (children.size == 1) return;
        index = Math.min(index, children.size - 1);
        if (children.get(index) == this) return;
        if (!children.removeValue(this, true)) return;
        children.insert(index, this);
    }

    public void setZIndex(int index) {
        b(index);
    }

    /** getZIndex */
    public int ay() {
        Group parent = ak();
        return parent == null ? -1 : parent.aE().indexOf(this, true);
    }

    /** toFront */
    public void ax() {
        b(Integer.MAX_VALUE);
    }

    /** setTouchable */
    public void a(Touchable touchable) {
        this.touchable = touchable;
    }

    public void setTouchable(Touchable touchable) {
        a(touchable);
    }

    public Touchable getTouchable() {
        return touchable;
    }

    /** setUserObject */
    public void a(Object userObject) {
        this.userObject = userObject;
    }

    public void setUserObject(Object userObject) {
        a(userObject);
    }

    /** getUserObject */
    public Object an() {
        return userObject;
    }

    public Object getUserObject() {
        return an();
    }

    // ---- hit-testing and coordinates ----

    /** hit: the deepest actor at the local point, or null */
    public Actor a(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) return null;
        if (!am()) return null;
        return x >= 0 && x < n_() && y >= 0 && y < q_() ? this : null;
    }

    public Actor hit(float x, float y, boolean touchable) {
        return a(x, y, touchable);
    }

    /** Turns coordinates in the parent's space into this actor's space. */
    public Vector2 parentToLocalCoordinates(Vector2 point) {
        float px = point.x - l_() - originX, py = point.y - m_() - originY;
        if (rotation != 0) {
            double radians = Math.toRadians(rotation);
            float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
            float tx = px * cos + py * sin, ty = -px * sin + py * cos;
            px = tx;
            py = ty;
        }
        point.set(px / (scaleX == 0 ? 1 : scaleX) + originX, py / (scaleY == 0 ? 1 : scaleY) + originY);
        return point;
    }

    /** Turns this actor's coordinates into its parent's space. */
    public Vector2 localToParentCoordinates(Vector2 point) {
        float px = (point.x - originX) * scaleX, py = (point.y - originY) * scaleY;
        if (rotation != 0) {
            double radians = Math.toRadians(rotation);
            float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
            float tx = px * cos - py * sin, ty = px * sin + py * cos;
            px = tx;
            py = ty;
        }
        point.set(px + originX + l_(), py + originY + m_());
        return point;
    }

    public Vector2 stageToLocalCoordinates(Vector2 point) {
        if (parent != null) parent.stageToLocalCoordinates(point);
        return parentToLocalCoordinates(point);
    }

    public Vector2 localToStageCoordinates(Vector2 point) {
        for (Actor actor = this; actor != null; actor = actor.ak()) actor.localToParentCoordinates(point);
        return point;
    }
}
