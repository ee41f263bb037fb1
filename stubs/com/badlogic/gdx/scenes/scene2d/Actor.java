/* Stand-in for libGDX's Actor: position, size, origin, scale, rotation, colour, visibility, touchability, actions and listeners, hit-testing and coordinates. */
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
            if (action.act(delta) && k < actions.size) {
                int index = actions.get(k) == action ? k : actions.indexOf(action, true);
                if (index != -1) {
                    actions.removeIndex(index);
                    action.setActor(null);
                    k--;
                }
            }
        }
    }

    public void draw(Batch batch, float parentAlpha) {
    }

    // ---- actions ----

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void removeAction(Action action) {
        if (actions.removeValue(action, true)) action.setActor(null);
    }

    public Array<Action> getActions() {
        return actions;
    }

    public boolean hasActions() {
        return actions.size > 0;
    }

    public void clearActions() {
        for (int k = actions.size - 1; k >= 0; k--) actions.get(k).setActor(null);
        actions.clear();
    }

    // ---- listeners and events ----

    public boolean addListener(InputListener listener) {
        // A null listener is stored here, unlike libGDX, which throws IllegalArgumentException.
        if (!listeners.contains(listener, true)) {
            listeners.add(listener);
            return true;
        }
        return false;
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
        // Unlike libGDX, there is no capture pass from the root down, and the event bubbles even
        // when it is set not to bubble; only stopping it ends this walk.
        for (Actor actor = this; actor != null; actor = actor.getParent()) {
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
                // Touch focus is added here for every handled touchDown, with this actor as
                // listener actor; in libGDX the InputListener adds it itself, and only when the
                // event asks for touch focus.
                if (event.getType() == InputEvent.Type.touchDown && event.getStage() != null) {
                    event.getStage().addTouchFocus((InputListener) listener, this, event.getTarget(), event.getPointer(), event.getButton());
                }
            }
        }
        return event.isCancelled();
    }

    // ---- hierarchy ----

    public Group getParent() {
        return parent;
    }

    protected void setParent(Group parent) {
        this.parent = parent;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public boolean remove() {
        return parent != null && parent.removeActor(this, true);
    }

    public boolean isDescendantOf(Actor actor) {
        // A null actor gives false here, unlike libGDX, which throws IllegalArgumentException.
        for (Actor parent = this; parent != null; parent = parent.getParent()) if (parent == actor) return true;
        return false;
    }

    // ---- position and size ----

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getX(int alignment) {
        float x = getX();
        if ((alignment & Align.right) != 0) x += getWidth();
        else if ((alignment & Align.left) == 0) x += getWidth() / 2;
        return x;
    }

    public float getY(int alignment) {
        float y = getY();
        if ((alignment & Align.top) != 0) y += getHeight();
        else if ((alignment & Align.bottom) == 0) y += getHeight() / 2;
        return y;
    }

    public float getRight() {
        return getX() + getWidth();
    }

    public float getTop() {
        return getY() + getHeight();
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setX(float x) {
        if (this.x != x) {
            this.x = x;
            positionChanged();
        }
    }

    public void setY(float y) {
        if (this.y != y) {
            this.y = y;
            positionChanged();
        }
    }

    public void setPosition(float x, float y) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            positionChanged();
        }
    }

    /** Places the given alignment point at (x, y). */
    public void setPosition(float x, float y, int alignment) {
        if ((alignment & Align.right) != 0) x -= getWidth();
        else if ((alignment & Align.left) == 0) x -= getWidth() / 2;
        if ((alignment & Align.top) != 0) y -= getHeight();
        else if ((alignment & Align.bottom) == 0) y -= getHeight() / 2;
        setPosition(x, y);
    }

    public void moveBy(float dx, float dy) {
        if (dx != 0 || dy != 0) setPosition(getX() + dx, getY() + dy);
    }

    public void positionChanged() {
    }

    public void setSize(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    public void setWidth(float width) {
        setSize(width, height);
    }

    public void setHeight(float height) {
        setSize(width, height);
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

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setOrigin to the alignment point */
    public void setOrigin(int alignment) {
        float ox = (alignment & Align.left) != 0 ? 0 : (alignment & Align.right) != 0 ? getWidth() : getWidth() / 2;
        float oy = (alignment & Align.bottom) != 0 ? 0 : (alignment & Align.top) != 0 ? getHeight() : getHeight() / 2;
        setOrigin(ox, oy);
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    // ---- visibility, colour, order, touch ----

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public void setZIndex(int index) {
        Group parent = getParent();
        // A negative index is ignored here, where libGDX throws IllegalArgumentException.
        if (parent == null || index < 0) return;
        Array<Actor> children = parent.getChildren();
        if (children.size == 1) return;
        index = Math.min(index, children.size - 1);
        if (children.get(index) == this) return;
        if (!children.removeValue(this, true)) return;
        children.insert(index, this);
    }

    public int getZIndex() {
        Group parent = getParent();
        return parent == null ? -1 : parent.getChildren().indexOf(this, true);
    }

    public void toFront() {
        setZIndex(Integer.MAX_VALUE);
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    public Touchable getTouchable() {
        return touchable;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public Object getUserObject() {
        return userObject;
    }

    // ---- hit-testing and coordinates ----

    /** The deepest actor at the local point, or null. */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) return null;
        if (!isVisible()) return null;
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    /** Turns coordinates in the parent's space into this actor's space. */
    public Vector2 parentToLocalCoordinates(Vector2 point) {
        float px = point.x - getX() - originX, py = point.y - getY() - originY;
        if (rotation != 0) {
            double radians = Math.toRadians(rotation);
            float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
            float tx = px * cos + py * sin, ty = -px * sin + py * cos;
            px = tx;
            py = ty;
        }
        // A zero scale divides by 1 here; libGDX divides by it, giving infinite or NaN
        // coordinates.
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
        point.set(px + originX + getX(), py + originY + getY());
        return point;
    }

    public Vector2 stageToLocalCoordinates(Vector2 point) {
        if (parent != null) parent.stageToLocalCoordinates(point);
        return parentToLocalCoordinates(point);
    }

    public Vector2 localToStageCoordinates(Vector2 point) {
        for (Actor actor = this; actor != null; actor = actor.getParent()) actor.localToParentCoordinates(point);
        return point;
    }
}
