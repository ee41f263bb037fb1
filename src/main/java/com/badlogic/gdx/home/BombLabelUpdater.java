/*
 * Rewrites the bomb label as count/maximum, such as "3/5" for 3 bombs of 5, but only on frames
 * when the bomb count has changed.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.scenes.scene2d.Action;

class BombLabelUpdater extends Action {
  /**
   * Starts at 0, so a count of 0 is not written until it changes.
   */
  int lastBombs;
  
  final GameLayer gameLayer;
  
  BombLabelUpdater(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean act(float delta) {
    if (this.lastBombs != GameState.bombs.getIntValue()) {
      this.lastBombs = GameState.bombs.getIntValue();
      gameLayer.bombLabel.setText(ParseUtils.format("%d/%d", new Object[] { Integer.valueOf(this.lastBombs), Integer.valueOf(GameState.maxBombs.getIntValue()) }));
    } 
    return false;
  }
}
