/*
 * Makes the jump button jump the player on touch-down and tints the button gray until the touch is
 * released.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class JumpButtonListener extends InputListener {
  final GameLayer gameLayer;
  
  JumpButtonListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    gameLayer.jumpPlayer();
    gameLayer.jumpButton.setColor(Color.GRAY);
    // Returning true gives this listener the touch, so touchUp arrives and restores the white
    // tint.
    return true;
  }
  
  @Override
  public void touchUp(InputEvent event, float x, float y, int pointer, int button) { gameLayer.jumpButton.setColor(Color.WHITE); }
}
