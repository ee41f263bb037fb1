/*
 * Drives rightward movement from the forward button through the layer's rightHeld flag. A press or
 * a drag back on sets it, and a release or a drag off clears it. ForwardTintAction greys the
 * button from the same flag.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ForwardBoxListener extends InputListener {
  final GameLayer gameLayer;
  
  ForwardBoxListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  /**
   * Returning true claims the touch, so this listener receives its touchUp.
   */
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    gameLayer.rightHeld = true;
    return true;
  }
  
  @Override
  public void touchUp(InputEvent event, float x, float y, int pointer, int button) { gameLayer.rightHeld = false; }
  
  /**
   * Dragging back onto the button resumes movement; a hovering mouse (pointer -1) does not.
   */
  @Override
  public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) { if (pointer != -1) gameLayer.rightHeld = true; }
  
  @Override
  public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) { gameLayer.rightHeld = false; }
}
