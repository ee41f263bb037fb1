package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Consumes touches only while the guide overlay is attached, so actors underneath stay inert until
 * it is removed.
 */
class GuideDismissListener extends InputListener {
  final GameLayer gameLayer;
  
  GuideDismissListener(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) { return (gameLayer.guideGroup.getParent() != null); }
}
