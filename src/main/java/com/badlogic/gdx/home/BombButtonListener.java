/*
 * Handles presses on the bomb button. A press fires only while the level is unfinished, yet the
 * button greys on every press and turns white again on release.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BombButtonListener extends InputListener {
  final GameLayer gameLayer;
  
  BombButtonListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (!gameLayer.levelFinished)
      gameLayer.fireBullet(); 
    gameLayer.bombButton.setColor(Color.GRAY);
    // Claiming the touch is what delivers touchUp to restore the colour.
    return true;
  }
  
  @Override
  public void touchUp(InputEvent event, float x, float y, int pointer, int button) { gameLayer.bombButton.setColor(Color.WHITE); }
}
