/*
 * Each frame, greys the back button while leftHeld is set and restores white otherwise; act always
 * returns false, so the action never ends.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;

class BackTintAction extends Action {
  final GameLayer gameLayer;
  
  BackTintAction(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean act(float delta) {
    if (gameLayer.leftHeld) {
      gameLayer.backButton.setColor(Color.GRAY);
    } else {
      gameLayer.backButton.setColor(Color.WHITE);
    } 
    return false;
  }
}
