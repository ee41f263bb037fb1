/*
 * Runs the level clock. Each frame it takes delta off GameState.timeLeft and writes the whole
 * seconds left to the time label when they change. It warns once at a minute or less, and opens
 * the fail dialog once the seconds reach zero.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.helper.LabelFactory;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

class CountdownAction extends Action {
  final GameLayer gameLayer;
  
  /**
   * Truncated from the time left at construction. The checks use this whole-second value from the
   * previous frame, so the fail dialog opens one frame after the floor reaches 0.
   */
  int lastSeconds = (int)GameState.timeLeft;
  
  boolean warned = false;
  
  CountdownAction(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean act(float delta) {
    if (this.lastSeconds <= 0) {
      gameLayer.showFailDialog(true);
      // Returning true ends this action, so showFailDialog runs only once.
      return true;
    } 
    // Warn once when a minute or less is left.
    if (this.lastSeconds <= 60 && !this.warned) {
      this.warned = true;
      Label hurryLabel = LabelFactory.createLabel("HURRY UP!");
      Group hurryGroup = new Group();
      hurryGroup.addActor(hurryLabel);
      gameLayer.overlayGroup.addActor(hurryGroup);
      hurryGroup.setZIndex(0);
      hurryGroup.setPosition(gameLayer.getWidth() / 2.0F, gameLayer.getHeight() / 2.0F, 1);
      hurryLabel.setAlignment(1);
      hurryLabel.setPosition(0.0F, 0.0F, 1);
      // Six pulses of 0.5 seconds each, so the warning is removed after 3 seconds.
      hurryGroup.addAction(Actions.sequence(Actions.repeat(6, Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.25F), Actions.scaleTo(0.9F, 0.9F, 0.25F))), Actions.removeActor()));
      gameLayer.timeLabel.getParent().setOrigin(1);
      // A repeat count of -1 keeps the time display pulsing with no end.
      gameLayer.timeLabel.getParent().addAction(Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.25F), Actions.scaleTo(0.9F, 0.9F, 0.25F))));
      SoundManager.playSound(SoundPaths.runningTimeSound);
    } 
    GameState.timeLeft -= delta;
    // The delta parameter is reused for the floored seconds; for example, 60.3 - 0.5 = 59.8 floors
    // to 59, so the label becomes "59s".
    delta = (int)Math.floor(GameState.timeLeft);
    if (this.lastSeconds != delta) {
      this.lastSeconds = (int)delta;
      gameLayer.timeLabel.setText(ParseUtils.format("%ds", new Object[] { Integer.valueOf(this.lastSeconds) }));
    } 
    return false;
  }
}
