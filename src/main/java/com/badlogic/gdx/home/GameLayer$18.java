package com.badlogic.gdx.home;

import com.badlogic.gdx.manager.GameData;
import com.badlogic.gdx.scenes.scene2d.Action;

class GameLayer$18 extends Action {
  final GameLayer gameLayer;
  
  /**
   * Captured at construction, so no swap happens until the count first changes.
   */
  int lastState = GameData.bombCount.get();
  
  GameLayer$18(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean act(float paramFloat) {
    // Swap the bomb buttons when the bomb count reaches or leaves zero.
    if (this.lastState != GameData.bombCount.get()) {
      this.lastState = GameData.bombCount.get();
      // At zero, the pressed-look button replaces the normal one.
      if (this.lastState == 0) {
        gameLayer.bombButtonPressed.setVisible(true);
        gameLayer.bombButton.setVisible(false);
      } else {
        gameLayer.bombButtonPressed.setVisible(false);
        gameLayer.bombButton.setVisible(true);
      } 
    } 
    // Returning false keeps this action polling.
    return false;
  }
}
