package com.badlogic.gdx.home;

import com.badlogic.gdx.manager.GameData;
import com.badlogic.gdx.scenes.scene2d.Action;

class GameLayer$19 extends Action {
  final GameLayer gameLayer;
  
  /**
   * Captured at construction, so the label updates only after the count changes.
   */
  int lastValue = GameData.lifeCount.get();
  
  GameLayer$19(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean act(float paramFloat) {
    if (this.lastValue != GameData.lifeCount.get()) {
      this.lastValue = GameData.lifeCount.get();
      gameLayer.lifeLabel.setText(String.valueOf(this.lastValue));
    } 
    // Returning false keeps this action polling.
    return false;
  }
}
