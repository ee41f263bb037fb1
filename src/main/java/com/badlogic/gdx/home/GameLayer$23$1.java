package com.badlogic.gdx.home;

import com.badlogic.gdx.action.RunnableAction;

/**
 * Deferred step that completes the level with the value 3.
 */
class GameLayer$23$1 extends RunnableAction {
  final GameLayer$23 outer;
  
  GameLayer$23$1(GameLayer$23 paramGameLayer) { this.outer = paramGameLayer; }
  
  @Override
  public void run() { GameLayer.completeLevel(this.outer.gameLayer, 3); }
}
