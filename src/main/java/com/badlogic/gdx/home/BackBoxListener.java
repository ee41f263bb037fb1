/*
 * Drives leftward movement from the back button. A press, or a drag back onto it, sets the layer's
 * leftHeld flag, and a release or a drag off clears it. BackTintAction reads the same flag to grey
 * the button.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BackBoxListener extends InputListener {
  final GameLayer gameLayer;
  
  BackBoxListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  /**
   * Returning true claims the touch, so this listener also receives the matching touchUp.
   */
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    gameLayer.leftHeld = true;
    return true;
  }
  
  @Override
  public void touchUp(InputEvent event, float x, float y, int pointer, int button) { gameLayer.leftHeld = false; }
  
  /**
   * Dragging back onto the button resumes movement without a new press; a hovering mouse (pointer
   * -1) does not.
   */
  @Override
  public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) { if (pointer != -1) gameLayer.leftHeld = true; }
  
  @Override
  public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) { gameLayer.leftHeld = false; }
}
