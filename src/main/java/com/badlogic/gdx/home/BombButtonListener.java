package com.badlogic.gdx.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Fires a bomb on press and tints the button until release.
 */
class BombButtonListener extends InputListener {
  final GameLayer gameLayer;
  
  BombButtonListener(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) {
    // No bomb is fired after the level is finished, but the tint still changes.
    if (!gameLayer.levelFinished)
      gameLayer.fireBullet(); 
    gameLayer.bombButton.setColor(Color.GRAY);
    // Returning true claims the touch so touchUp restores the color.
    return true;
  }
  
  @Override
  public void touchUp(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) { gameLayer.bombButton.setColor(Color.WHITE); }
}
