/*
 * Keeps the life label in step with the lives counter, rewriting its text only on frames where the
 * count differs from the last one seen.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.scenes.scene2d.Action;

class LifeLabelUpdater extends Action {
  final GameLayer gameLayer;
  
  int lastValue = GameState.lives.getIntValue();
  
  LifeLabelUpdater(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean act(float delta) {
    if (this.lastValue != GameState.lives.getIntValue()) {
      this.lastValue = GameState.lives.getIntValue();
      gameLayer.lifeLabel.setText(String.valueOf(this.lastValue));
    } 
    return false;
  }
}
