package com.badlogic.gdx.home;

import com.badlogic.gdx.listener.AnimationListener;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Opens the pause flow once the animation it is attached to finishes.
 */
class GameLayer$10 implements AnimationListener<Actor> {
  final GameLayer gameLayer;
  
  GameLayer$10(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public void invoke(Actor paramActor) { GameLayer.onPauseRequested(gameLayer); }
}
