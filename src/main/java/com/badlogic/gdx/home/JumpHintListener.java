package com.badlogic.gdx.home;

import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Dismisses the guide, unlocks input, then queues the guide's third step as an action on the
 * layer.
 */
class JumpHintListener extends InputListener {
  final GameLayer gameLayer;
  
  JumpHintListener(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) {
    gameLayer.guideGroup.remove();
    gameLayer.inputLocked = false;
    gameLayer.addAction(SceneUtils.toAction(new JumpHintListener$1(this)));
    // Returning false lets this touch also reach other listeners.
    return false;
  }
}
