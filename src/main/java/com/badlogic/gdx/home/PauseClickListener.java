/*
 * Turns an animation callback into a pause: whatever actor the event carries, it pauses the game
 * layer's level.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.scenes.scene2d.Actor;

class PauseClickListener implements AnimationListener<Actor> {
  final GameLayer gameLayer;
  
  PauseClickListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public void onEvent(Actor actor) { gameLayer.pauseLevel(); }
}
