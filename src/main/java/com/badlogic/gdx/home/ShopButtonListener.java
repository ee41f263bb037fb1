package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener whose body has no effect in either branch.
 */
class ShopButtonListener extends ClickListener {
  final GameLayer gameLayer;
  
  ShopButtonListener(GameLayer paramGameLayer) { this.gameLayer = paramGameLayer; }
  
  @Override
  public void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
    if (gameLayer.levelFinished);
  }
}
