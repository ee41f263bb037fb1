/*
 * Rewrites the coin label as collected/total, such as "12/90", only on frames when the collected
 * count differs from the last one written.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.scenes.scene2d.Action;

class CoinLabelUpdater extends Action {
  /**
   * Starts at 0; a change to totalCoins alone does not refresh the label.
   */
  int lastTotal;
  
  final GameLayer gameLayer;
  
  CoinLabelUpdater(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean act(float delta) {
    if (this.lastTotal != GameState.coins.getIntValue()) {
      this.lastTotal = GameState.coins.getIntValue();
      gameLayer.coinLabel.setText(ParseUtils.format("%d/%d", new Object[] { Integer.valueOf(this.lastTotal), Integer.valueOf(GameState.totalCoins) }));
    } 
    return false;
  }
}
