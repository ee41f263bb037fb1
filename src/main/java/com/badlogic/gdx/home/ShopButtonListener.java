/*
 * A click listener tied to the game layer, whose click handler only reads the layer's
 * levelFinished flag and takes no other action.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopButtonListener extends ClickListener {
  final GameLayer gameLayer;
  
  ShopButtonListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public void clicked(InputEvent event, float x, float y) {
    if (gameLayer.levelFinished);
  }
}
