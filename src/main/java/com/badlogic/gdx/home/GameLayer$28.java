package com.badlogic.gdx.home;

import com.badlogic.gdx.listener.AnimationListener;

/**
 * Restarts play once the popup's animation listener fires.
 */
class GameLayer$28 implements AnimationListener<BasePopup> {
  final GameLayer gameLayer;
  
  GameLayer$28(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public void invoke(BasePopup paramBasePopup) { GameLayer.restartAfterPopup(gameLayer); }
}
