/*
 * When a gravity item fires its event, drops every active collectible in the stage group that lies
 * within two layer widths horizontally and two layer heights vertically of that item.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.game.player.Collectible;
import com.badlogic.gdx.game.player.GravityItem;

class GravityBonusListener implements AnimationListener<GravityItem> {
  final GameLayer gameLayer;
  
  GravityBonusListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  // Resets active collectibles near the given item.
  @Override
  public void onEvent(GravityItem item) {
    for (com.badlogic.gdx.scenes.scene2d.Actor actor : gameLayer.stageGroup.getChildren()) {
      if (actor instanceof Collectible) {
        Collectible collectible = (Collectible)actor;
        // Both distances must hold. On an 800 by 480 layer, a coin 1500 to the right of and 900
        // above the item drops, since 1500 < 1600 and 900 < 960.
        if (collectible.isActive() && 
          Math.abs(collectible.getX() - item.getX()) < gameLayer.getWidth() * 2.0F && 
          Math.abs(collectible.getY() - item.getY()) < gameLayer.getHeight() * 2.0F)
          collectible.drop(); 
      } 
    } 
  }
}
