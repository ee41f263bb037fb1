/*
 * Drives one buff's countdown bar and seconds label every frame for the four timed items the
 * player can hold. Each act call asks updateProgress for the buff's ratio, text and active state.
 * It shows or hides the label when that state changes, refreshes the bar and text while the buff
 * stays on, and pins the bar at height y.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.widgets.BitmapFontLabel;
import com.badlogic.gdx.widgets.ProgressMask;

class ItemProgressAction extends Action {
  float progressRatio;
  
  String progressLabel;
  
  final GameLayer gameLayer;
  
  final ProgressMask bar;
  
  final BitmapFontLabel label;
  
  final float y;
  
  ItemType kind;
  
  ItemProgressAction(GameLayer gameLayer, ItemType kind, ProgressMask bar, BitmapFontLabel label, float y) {
    this.gameLayer = gameLayer;
    this.bar = bar;
    this.label = label;
    this.y = y;
    this.kind = kind;
  }
  
  @Override
  public boolean act(float delta) {
    boolean bool = updateProgress();
    if (isLabelVisible() != bool) {
      if (bool) {
        // The bar shows 1 minus the ratio: with a time of 3.7 and a duration of 10 the ratio is
        // 0.37, the bar keeps 0.63, and the label reads 3s.
        bar.setProgress(1.0F - this.progressRatio);
        label.setVisible(true);
        label.setText(this.progressLabel);
      } else {
        label.setVisible(false);
        label.setVisible(false);
      } 
    } else if (isLabelVisible()) {
      updateProgress();
      bar.setProgress(1.0F - this.progressRatio);
      label.setText(this.progressLabel);
    } 
    bar.setScale(1.0F);
    ProgressMask timeBar = bar;
    // Align value 10 is top plus left, so the bar's top-left corner sits at y.
    timeBar.setPosition(timeBar.getX(), y, 10);
    // Returning false keeps the action on its actor, so it runs every frame.
    return false;
  }
  
  private boolean isLabelVisible() { return label.isVisible(); }
  
  // Refreshes the ratio and text for this buff and tells whether it is active.
  private boolean updateProgress() {
    // Any kind other than these four falls through to false, which hides the label. A zero
    // duration gives a non-finite float ratio, not an exception.
    switch (this.kind) {
      case Shield:
        this.progressRatio = gameLayer.player.getShieldTime() / gameLayer.player.getShieldDuration();
        this.progressLabel = ParseUtils.format("%ds", new Object[] { Integer.valueOf((int)Math.floor(gameLayer.player.getShieldTime())) });
        return gameLayer.player.isInvincible();
      case Magnet:
        this.progressRatio = gameLayer.player.getMagnetTime() / gameLayer.player.getMagnetDuration();
        this.progressLabel = ParseUtils.format("%ds", new Object[] { Integer.valueOf((int)Math.floor(gameLayer.player.getMagnetTime())) });
        return gameLayer.player.isMagnetActive();
      case SpeedShoes:
        this.progressRatio = gameLayer.player.getSpeedTime() / gameLayer.player.getSpeedDuration();
        this.progressLabel = ParseUtils.format("%ds", new Object[] { Integer.valueOf((int)Math.floor(gameLayer.player.getSpeedTime())) });
        return gameLayer.player.isSpeedActive();
      case JumpShoes:
        this.progressRatio = gameLayer.player.getJumpShoesTime() / gameLayer.player.getJumpShoesDuration();
        this.progressLabel = ParseUtils.format("%ds", new Object[] { Integer.valueOf((int)Math.floor(gameLayer.player.getJumpShoesTime())) });
        return gameLayer.player.isJumpShoesActive();
    } 
    return false;
  }
}
