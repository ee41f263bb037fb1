/* Stand-in for libGDX's ClickListener: calls clicked when a press is released over the listener's actor. */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ClickListener extends InputListener {
    private boolean pressed;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Any button counts here; libGDX's default accepts only the left button.
        if (pressed) return false;
        pressed = true;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!pressed) return;
        pressed = false;
        if (event.getListenerActor().hit(x, y, true) != null) clicked(event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
