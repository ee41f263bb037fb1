package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Dismisses the guide overlay and re-enables input.
 */
class BombHintListener extends InputListener {
  final GameLayer gameLayer;
  
  BombHintListener(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) {
    gameLayer.guideGroup.remove();
    gameLayer.inputLocked = false;
    // Returning false lets this touch also reach other listeners.
    return false;
  }
}
