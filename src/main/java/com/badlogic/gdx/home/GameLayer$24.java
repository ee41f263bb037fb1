package com.badlogic.gdx.home;

import com.badlogic.gdx.game.buff.BuffType;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.widgets.BitmapFontLabel;
import com.badlogic.gdx.widgets.TimeBar;

/**
 * Per-frame display of one buff's bar and countdown label, with the label visibility standing for
 * active or inactive.
 */
class GameLayer$24 extends Action {
  float progressRatio;
  
  String progressLabel;
  
  final GameLayer gameLayer;
  
  final TimeBar bar;
  
  final BitmapFontLabel label;
  
  final float y;
  
  BuffType kind;
  
  GameLayer$24(GameLayer paramGameLayer, BuffType paramBuffType, TimeBar paramTimeBar, BitmapFontLabel paramBitmapFontLabel, float paramFloat) {
    this.gameLayer = paramGameLayer;
    this.bar = paramTimeBar;
    this.label = paramBitmapFontLabel;
    this.y = paramFloat;
    this.kind = paramBuffType;
  }
  
  @Override
  public boolean act(float paramFloat) {
    boolean bool = updateProgress();
    // Shows or hides the label only when the active state changes.
    if (isLabelVisible() != bool) {
      if (bool) {
        // The bar shows 1 minus the ratio, for example a ratio of 0.3 fills it to 0.7.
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
    // Resets the scale and pins the bar's top-left corner (align 10) to the fixed y on every
    // frame.
    bar.setScale(1.0F);
    TimeBar timeBar = bar;
    timeBar.setPosition(timeBar.getX(), y, 10);
    return false;
  }
  
  private boolean isLabelVisible() { return label.isVisible(); }
  
  // Refreshes the ratio and text for this buff and tells whether it is active.
  private boolean updateProgress() {
    switch (this.kind) {
      case SHIELD:
        this.progressRatio = gameLayer.player.getShieldTime() / gameLayer.player.getShieldDuration();
        this.progressLabel = ParseUtils.format("%ds", new Object[] { Integer.valueOf((int)Math.floor(gameLayer.player.getShieldTime())) });
        return gameLayer.player.isShieldActive();
      case MAGNET:
        this.progressRatio = gameLayer.player.getMagnetTime() / gameLayer.player.getMagnetDuration();
        this.progressLabel = ParseUtils.format("%ds", new Object[] { Integer.valueOf((int)Math.floor(gameLayer.player.getMagnetTime())) });
        return gameLayer.player.isMagnetActive();
      case SPEED:
        this.progressRatio = gameLayer.player.getSpeedTime() / gameLayer.player.getSpeedDuration();
        this.progressLabel = ParseUtils.format("%ds", new Object[] { Integer.valueOf((int)Math.floor(gameLayer.player.getSpeedTime())) });
        return gameLayer.player.isSpeedActive();
      case DOUBLE_COIN:
        this.progressRatio = gameLayer.player.getDoubleCoinTime() / gameLayer.player.getDoubleCoinDuration();
        this.progressLabel = ParseUtils.format("%ds", new Object[] { Integer.valueOf((int)Math.floor(gameLayer.player.getDoubleCoinTime())) });
        return gameLayer.player.isDoubleCoinActive();
    } 
    return false;
  }
}
