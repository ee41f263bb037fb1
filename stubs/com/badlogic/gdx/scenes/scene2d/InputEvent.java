/* Stand-in for libGDX's InputEvent: a touch, enter/exit or key event with its stage position, target and listener actor. */
package com.badlogic.gdx.scenes.scene2d;

/**
 * Unlike libGDX's InputEvent, it does not extend Event and has no stop(), so isStopped turns true
 * only through cancel.
 */
public class InputEvent {
    public enum Type {
        touchDown, touchUp, touchDragged, enter, exit, keyDown, keyUp
    }

    private Type type;
    private Stage stage;
    private Actor target, listenerActor, relatedActor;
    private float stageX, stageY;
    private int pointer, button, keyCode;
    private boolean handled, stopped, cancelled;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public Actor getTarget() {
        return target;
    }

    public void setTarget(Actor target) {
        this.target = target;
    }

    public Actor getListenerActor() {
        return listenerActor;
    }

    public void setListenerActor(Actor listenerActor) {
        this.listenerActor = listenerActor;
    }

    public Actor getRelatedActor() {
        return relatedActor;
    }

    public void setRelatedActor(Actor relatedActor) {
        this.relatedActor = relatedActor;
    }

    public float getStageX() {
        return stageX;
    }

    public float getStageY() {
        return stageY;
    }

    public void setStagePosition(float x, float y) {
        stageX = x;
        stageY = y;
    }

    public int getPointer() {
        return pointer;
    }

    public void setPointer(int pointer) {
        this.pointer = pointer;
    }

    public int getButton() {
        return button;
    }

    public void setButton(int button) {
        this.button = button;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void handle() {
        handled = true;
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Stops the event and takes the touch focus from the other listeners. */
    public void cancel() {
        cancelled = true;
        stopped = true;
        handled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
