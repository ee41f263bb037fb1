/*
 * Each frame, greys the forward button while rightHeld is set and restores white otherwise;
 * returning false keeps the action running.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;

class ForwardTintAction extends Action {
  final GameLayer gameLayer;
  
  ForwardTintAction(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean act(float delta) {
    if (gameLayer.rightHeld) {
      gameLayer.forwardButton.setColor(Color.GRAY);
    } else {
      gameLayer.forwardButton.setColor(Color.WHITE);
    } 
    return false;
  }
}
