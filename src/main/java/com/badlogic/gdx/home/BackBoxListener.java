package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Drives the left-held flag from pointer state, so movement continues while the pointer stays over
 * the back button.
 */
class BackBoxListener extends InputListener {
  final GameLayer gameLayer;
  
  BackBoxListener(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) {
    // Returning true claims the touch so touchUp is delivered here later.
    gameLayer.leftHeld = true;
    return true;
  }
  
  @Override
  public void touchUp(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) { gameLayer.leftHeld = false; }
  
  /**
   * Dragging back onto the button resumes movement without a new press; a hovering mouse (pointer
   * -1) does not.
   */
  @Override
  public void enter(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt, Actor paramActor) { if (paramInt != -1) gameLayer.leftHeld = true; }
  
  /**
   * Sliding off the button stops movement even though no touchUp has arrived yet.
   */
  @Override
  public void exit(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt, Actor paramActor) { gameLayer.leftHeld = false; }
}
