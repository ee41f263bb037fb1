/*
 * Claims each touch-down on its actor while the game layer's guide group is attached to a parent,
 * and lets touches pass through otherwise.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class GuideTouchBlocker extends InputListener {
  final GameLayer gameLayer;
  
  GuideTouchBlocker(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return (gameLayer.guideGroup.getParent() != null); }
}
