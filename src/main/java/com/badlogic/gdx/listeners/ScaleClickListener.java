/*
 * Scales the touched target to pressedScale on press and to releasedScale on release. The
 * callback, followed by the static clickSound if it is set, runs only when the release lands
 * inside the target's bounds. Both scales always come from the constructor.
 */
package com.badlogic.gdx.listeners;

import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 缩放、回缩，点击的时候回调
 */
public class ScaleClickListener extends InputListener {

    Callback callback;
    public static String clickSound;
    float pressedScale = 0.8f;
    float releasedScale = 1f;

    public ScaleClickListener(Callback callback, float pressedScale,
                              float releasedScale) {
        this.callback = callback;
        this.pressedScale = pressedScale;
        this.releasedScale = releasedScale;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
                             int button) {
        // When SceneUtils.bothZero rejects the pointer/button pair, the touch is not claimed, so
        // touchUp never follows.
        if (!SceneUtils.bothZero(pointer, button))
            return false;
        event.getTarget().setScale(pressedScale);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!SceneUtils.bothZero(pointer, button))
            return;
        Actor target = event.getTarget();
        target.setScale(releasedScale);
        // x and y are in the target's local space, e.g. releasing at x=120 on a 100-wide target
        // restores the scale but skips the callback.
        if (x < 0 || x > target.getWidth() || y < 0 || y > target.getHeight())
            return;
        if (callback != null)
            callback.call();
        if (clickSound != null && !clickSound.isEmpty())
            SoundManager.playSound(clickSound);
    }

}
