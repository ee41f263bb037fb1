package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Mirrors the left-button listener for the forward button and the right-held flag.
 */
class ForwardBoxListener extends InputListener {
  final GameLayer gameLayer;
  
  ForwardBoxListener(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) {
    // Returning true claims the touch so touchUp is delivered here.
    gameLayer.rightHeld = true;
    return true;
  }
  
  @Override
  public void touchUp(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) { gameLayer.rightHeld = false; }
  
  /**
   * Dragging back onto the button resumes movement; a hovering mouse (pointer -1) does not.
   */
  @Override
  public void enter(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt, Actor paramActor) { if (paramInt != -1) gameLayer.rightHeld = true; }
  
  /**
   * Leaving the button clears the flag without waiting for touchUp.
   */
  @Override
  public void exit(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt, Actor paramActor) { gameLayer.rightHeld = false; }
}
