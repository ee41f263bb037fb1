package com.badlogic.gdx.home;

import com.badlogic.gdx.action.RunnableAction;

/**
 * Deferred step that offers to play on: at once with lives left, else through the revive offer.
 */
class ReviveAction extends RunnableAction {
  final GameLayer gameLayer;
  
  ReviveAction(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  /**
   * This action only defers the call; the lives check happens inside deathListener.
   */
  @Override
  public void run() { gameLayer.deathListener.call(); }
}
