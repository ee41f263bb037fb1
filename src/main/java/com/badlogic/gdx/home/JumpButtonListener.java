package com.badlogic.gdx.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Jumps on press and shows the pressed tint until release.
 */
class JumpButtonListener extends InputListener {
  final GameLayer gameLayer;
  
  JumpButtonListener(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) {
    gameLayer.jumpPlayer();
    gameLayer.jumpButton.setColor(Color.GRAY);
    // Returning true claims the touch so touchUp is delivered and the tint is reset.
    return true;
  }
  
  @Override
  public void touchUp(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) { gameLayer.jumpButton.setColor(Color.WHITE); }
}
