/*
 * Dismisses the bomb guide on a touch: it removes guideGroup and clears inputLocked so input is
 * accepted again; returning false leaves the touch unclaimed.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BombHintListener extends InputListener {
  final GameLayer gameLayer;
  
  BombHintListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    gameLayer.guideGroup.remove();
    gameLayer.inputLocked = false;
    return false;
  }
}
