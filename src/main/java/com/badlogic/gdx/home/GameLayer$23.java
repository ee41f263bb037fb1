package com.badlogic.gdx.home;

import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Dismisses the guide, unlocks input, then queues level completion as an action on the layer.
 */
class GameLayer$23 extends InputListener {
  final GameLayer gameLayer;
  
  GameLayer$23(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) {
    gameLayer.guideGroup.remove();
    gameLayer.inputLocked = false;
    gameLayer.addAction(SceneUtils.toAction(new GameLayer$23$1(this)));
    // Returning false lets this touch also reach other listeners.
    return false;
  }
}
