/* Stand-in for libGDX's Stage: a root group shown over a fixed world size stretched to the screen, that acts and draws it each frame and turns screen input into actor events (touch focus, enter and exit; keys go to the root). */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike libGDX's Stage, it has no Viewport, so screen points are stretched linearly over the
 * world size. A touch without movement fires no enter or exit, and there is no keyboard or scroll
 * focus.
 */
public class Stage implements InputProcessor {
    private static class TouchFocus {
        InputListener listener;
        Actor listenerActor, target;
        int pointer, button;
    }

    private final Group root = new Group();
    private final OrthographicCamera camera;
    private final Batch batch = new SpriteBatch();
    private final List<TouchFocus> touchFocuses = new ArrayList<>();
    private final Actor[] pointerOverActors = new Actor[20];
    private final boolean[] pointerTouched = new boolean[20];
    private final int[] pointerScreenX = new int[20], pointerScreenY = new int[20];

    public Stage(float worldWidth, float worldHeight) {
        camera = new OrthographicCamera(worldWidth, worldHeight);
        root.setStage(this);
        root.setSize(worldWidth, worldHeight);
    }

    public float getWidth() {
        return camera.viewportWidth;
    }

    public float getHeight() {
        return camera.viewportHeight;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public boolean addListener(InputListener listener) {
        return root.addListener(listener);
    }

    public boolean removeListener(InputListener listener) {
        return root.removeListener(listener);
    }

    public void act() {
        act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
    }

    public void act(float delta) {
        for (int pointer = 0; pointer < pointerOverActors.length; pointer++) {
            Actor overLast = pointerOverActors[pointer];
            if (pointerTouched[pointer]) {
                pointerOverActors[pointer] = fireEnterAndExit(overLast, pointerScreenX[pointer], pointerScreenY[pointer], pointer);
            } else if (overLast != null) {
                pointerOverActors[pointer] = null;
                Vector2 point = screenToStageCoordinates(pointerScreenX[pointer], pointerScreenY[pointer]);
                fire(overLast, InputEvent.Type.exit, point, pointer, 0, null);
            }
        }
        root.a(delta);
    }

    public void draw() {
        camera.update();
        if (!root.isVisible()) return;
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    public Vector2 screenToStageCoordinates(int screenX, int screenY) {
        float screenWidth = Gdx.graphics.getWidth(), screenHeight = Gdx.graphics.getHeight();
        return new Vector2(screenX * getWidth() / screenWidth, (screenHeight - screenY) * getHeight() / screenHeight);
    }

    public Actor hit(float stageX, float stageY, boolean touchable) {
        Vector2 point = root.parentToLocalCoordinates(new Vector2(stageX, stageY));
        return root.hit(point.x, point.y, touchable);
    }

    private InputEvent fire(Actor target, InputEvent.Type type, Vector2 point, int pointer, int button, Actor related) {
        InputEvent event = new InputEvent();
        event.setStage(this);
        event.setType(type);
        event.setStagePosition(point.x, point.y);
        event.setPointer(pointer);
        event.setButton(button);
        event.setRelatedActor(related);
        target.fire(event);
        return event;
    }

    private Actor fireEnterAndExit(Actor overLast, int screenX, int screenY, int pointer) {
        Vector2 point = screenToStageCoordinates(screenX, screenY);
        Actor over = hit(point.x, point.y, true);
        if (over == overLast) return overLast;
        if (overLast != null) fire(overLast, InputEvent.Type.exit, point, pointer, 0, over);
        if (over != null) fire(over, InputEvent.Type.enter, point, pointer, 0, overLast);
        return over;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        pointerTouched[pointer] = true;
        pointerScreenX[pointer] = screenX;
        pointerScreenY[pointer] = screenY;
        Vector2 point = screenToStageCoordinates(screenX, screenY);
        Actor target = hit(point.x, point.y, true);
        // libGDX fires on the root here only when the root's touchable is enabled; this stub sends
        // the touchDown to the root regardless.
        if (target == null) target = root;
        return fire(target, InputEvent.Type.touchDown, point, pointer, button, null).isHandled();
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        pointerScreenX[pointer] = screenX;
        pointerScreenY[pointer] = screenY;
        return sendToFocuses(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0, false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        pointerTouched[pointer] = false;
        pointerScreenX[pointer] = screenX;
        pointerScreenY[pointer] = screenY;
        return sendToFocuses(InputEvent.Type.touchUp, screenX, screenY, pointer, button, true);
    }

    /**
     * Returns true once any focus for the pointer got the event, even if no listener handled it,
     * whereas libGDX's touchDragged and touchUp return whether the event was handled.
     */
    private boolean sendToFocuses(InputEvent.Type type, int screenX, int screenY, int pointer, int button, boolean release) {
        Vector2 point = screenToStageCoordinates(screenX, screenY);
        boolean sent = false;
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || (release && focus.button != button)) continue;
            if (!touchFocuses.contains(focus)) continue;
            if (release) touchFocuses.remove(focus);
            InputEvent event = new InputEvent();
            event.setStage(this);
            event.setType(type);
            event.setStagePosition(point.x, point.y);
            event.setPointer(pointer);
            event.setButton(button);
            event.setTarget(focus.target);
            event.setListenerActor(focus.listenerActor);
            if (focus.listener.handle(event)) event.handle();
            if (event.isCancelled()) cancelTouchFocusExcept(focus.listener, focus.listenerActor);
            sent = true;
        }
        return sent;
    }

    public void addTouchFocus(InputListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    /** Takes the touch focus from every listener but the given one. */
    public void cancelTouchFocusExcept(InputListener listener, Actor listenerActor) {
        // The removed listeners get no cancelling touchUp event, which libGDX sends them.
        touchFocuses.removeIf(focus -> focus.listener != listener || focus.listenerActor != listenerActor);
    }

    /** Takes every focus that the actor or its children hold. */
    public void unfocus(Actor actor) {
        // Only touch focuses are dropped, silently; libGDX also clears keyboard and scroll focus
        // and sends each removed touch listener a touchUp.
        touchFocuses.removeIf(focus -> focus.listenerActor.isDescendantOf(actor) || focus.target.isDescendantOf(actor));
    }

    @Override
    public boolean keyDown(int keycode) {
        return key(InputEvent.Type.keyDown, keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return key(InputEvent.Type.keyUp, keycode);
    }

    private boolean key(InputEvent.Type type, int keycode) {
        InputEvent event = new InputEvent();
        event.setStage(this);
        event.setType(type);
        event.setKeyCode(keycode);
        root.fire(event);
        return event.isHandled();
    }
}
