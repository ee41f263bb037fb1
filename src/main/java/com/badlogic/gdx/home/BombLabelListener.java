package com.badlogic.gdx.home;

import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Updates the bomb label only when the count changes.
 */
class BombLabelListener extends Action {
  /**
   * Starts at 0, so the label is first written when the count differs from 0.
   */
  int lastTurns;
  
  final GameLayer gameLayer;
  
  BombLabelListener(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean act(float paramFloat) {
    if (this.lastTurns != GameState.bombs.getIntValue()) {
      this.lastTurns = GameState.bombs.getIntValue();
      // For example, 2 bombs with a limit of 5 shows "2/5".
      gameLayer.bombLabel.setText(ParseUtils.format("%d/%d", new Object[] { Integer.valueOf(this.lastTurns), Integer.valueOf(GameState.maxBombs.getIntValue()) }));
    } 
    return false;
  }
}
