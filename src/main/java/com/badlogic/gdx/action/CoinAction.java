package com.badlogic.gdx.action;

/**
 * The coin's name for the action that shows a map element only while it is near the camera.
 */
public class CoinAction extends com.badlogic.gdx.a.a_2 {
}
