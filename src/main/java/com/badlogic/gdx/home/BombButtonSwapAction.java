/*
 * Each frame, compares the bomb count with the last one seen; on a change, it shows the
 * pressed-looking button when the count is zero and the normal one otherwise.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.scenes.scene2d.Action;

class BombButtonSwapAction extends Action {
  final GameLayer gameLayer;
  
  /**
   * Read once at construction, so nothing swaps until the count first differs from this value.
   */
  int lastState = GameState.bombs.getIntValue();
  
  BombButtonSwapAction(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean act(float delta) {
    // Swap the bomb buttons when the bomb count reaches or leaves zero.
    if (this.lastState != GameState.bombs.getIntValue()) {
      this.lastState = GameState.bombs.getIntValue();
      if (this.lastState == 0) {
        gameLayer.bombButtonPressed.setVisible(true);
        gameLayer.bombButton.setVisible(false);
      } else {
        gameLayer.bombButtonPressed.setVisible(false);
        gameLayer.bombButton.setVisible(true);
      } 
    } 
    return false;
  }
}
