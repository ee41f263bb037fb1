package com.badlogic.gdx.home;

import com.badlogic.gdx.action.RunnableAction;

/**
 * Deferred step that opens the revive offer.
 */
class GameLayer$27 extends RunnableAction {
  final GameLayer gameLayer;
  
  GameLayer$27(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public void run() { GameLayer.offerRevive(gameLayer); }
}
