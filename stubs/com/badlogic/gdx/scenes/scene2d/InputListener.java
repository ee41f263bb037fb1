/* Stand-in for libGDX's InputListener: turns input events into calls in the listener actor's coordinates. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Has no mouseMoved, scrolled or keyTyped callbacks, unlike libGDX's InputListener.
 */
public class InputListener {
    public boolean handle(InputEvent event) {
        switch (event.getType()) {
            case keyDown:
                return keyDown(event, event.getKeyCode());
            case keyUp:
                return keyUp(event, event.getKeyCode());
            default:
                break;
        }
        Vector2 local = event.getListenerActor().stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
        switch (event.getType()) {
            case touchDown:
                // A true result is only passed back here; libGDX's InputListener also registers
                // itself as the touch focus for that pointer and button at this point.
                return touchDown(event, local.x, local.y, event.getPointer(), event.getButton());
            case touchUp:
                touchUp(event, local.x, local.y, event.getPointer(), event.getButton());
                return true;
            case touchDragged:
                touchDragged(event, local.x, local.y, event.getPointer());
                return true;
            case enter:
                enter(event, local.x, local.y, event.getPointer(), event.getRelatedActor());
                return false;
            case exit:
                exit(event, local.x, local.y, event.getPointer(), event.getRelatedActor());
                return false;
            default:
                return false;
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public boolean keyDown(InputEvent event, int keycode) {
        return false;
    }

    public boolean keyUp(InputEvent event, int keycode) {
        return false;
    }

    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
    }

    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
    }
}
