package com.badlogic.gdx.managers;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the stage that every screen and popup is shown on.
 */
public class StageManager {
	/**
	 * Null until some code assigns it.
	 */
	public static Stage stage;
}
