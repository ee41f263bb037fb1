/*
 * Calls startLevel on the layer when the gift popup reports its event; the popup passed in is not
 * used.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.callbacks.AnimationListener;

class GiftClosedListener implements AnimationListener<BasePopup> {
  final GameLayer gameLayer;
  
  GiftClosedListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public void onEvent(BasePopup popup) { gameLayer.startLevel(); }
}
