/*
 * Tints the listener actor's leaf descendants gray on press and white on release, and plays
 * clickSound on press. The callback fires only when the release is both within 20 stage units
 * vertically of the press point and inside the actor's hit area. While one touch is held, the
 * pressed flag makes other touch-downs go unclaimed.
 */
package com.badlogic.gdx.listeners;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class TouchFeedbackListener extends InputListener {
    private AnimationListener<? super Actor> callback;
    boolean pressed = false;
    float startY;
    public static String defaultSound;
    private String clickSound;
    int pointer;
    int button;


    /**
     * Only darkens and restores the actor; a tap calls nothing.
     */
    public TouchFeedbackListener() {
        this(actor -> {
        });
    }

    /**
     * Copies defaultSound at construction time, so changing it later does not affect existing
     * listeners. If defaultSound is null, no sound plays.
     */
    public TouchFeedbackListener(AnimationListener<? super Actor> callback) {
        this.callback = callback;
           if (defaultSound != null) {
            this.clickSound = defaultSound;
        }
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed) return false;
        pressed = true;
        this.pointer = pointer;
        this.button = button;
        this.startY=event.getStageY();

        tintRecursively(event.getListenerActor(), com.badlogic.gdx.graphics.Color.GRAY);
        if (clickSound!=null&& !clickSound.isEmpty()) {
            SoundManager.playSound(clickSound);
        }
        return true;
    }
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!pressed) return;
        if (pointer != this.pointer && button != this.button) return;
        pressed = false;
   // A vertical drag cancels the tap, e.g. pressing at stage y=100 and releasing at 125 gives a
   // drift of 25, so the actor is only restored.
   if (Math.abs(event.getStageY()-startY)>20) {
       tintRecursively(event.getListenerActor(), com.badlogic.gdx.graphics.Color.WHITE);
       return;
   }
        // hit takes local coordinates and counts only touchable actors; null means the release
        // landed outside.
        if (event.getListenerActor().hit(x, y,true)!=null) {
            tintRecursively(event.getListenerActor(), com.badlogic.gdx.graphics.Color.WHITE);
            this.callback.onEvent(event.getListenerActor());
        } else {
            tintRecursively(event.getListenerActor(), com.badlogic.gdx.graphics.Color.WHITE);
        }
    }


    /**
     * 递归遍历actor,包括子节点，改变actor的颜色
     */
    public static void tintRecursively(Actor actor, com.badlogic.gdx.graphics.Color color) {
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren())
                tintRecursively(child, color);
        } else {
            actor.setColor(color);
        }
    }
}
