/*
 * Maps keyboard keys to the game layer. Two keys hold the left and right movement flags while they
 * are down, and two others fire one shot or one jump per press.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class KeyboardListener extends InputListener {
  final GameLayer gameLayer;
  
  KeyboardListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  // Key codes: 29 = A, 32 = D, 38 = J, 39 = K.
  @Override
  public boolean keyDown(InputEvent event, int keycode) {
    switch (keycode) {
      case 29:
        gameLayer.leftHeld = true;
        break;
      case 32:
        gameLayer.rightHeld = true;
        break;
      case 38:
        gameLayer.fireBullet();
        break;
      case 39:
        gameLayer.jumpPlayer();
        break;
    } 
    return false;
  }
  
  @Override
  public boolean keyUp(InputEvent event, int keycode) {
    // Only the movement keys need a release; shooting and jumping act once on key-down.
    switch (keycode) {
      case 29:
        gameLayer.leftHeld = false;
        break;
      case 32:
        gameLayer.rightHeld = false;
        break;
    } 
    return false;
  }
}
