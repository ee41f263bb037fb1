package com.badlogic.gdx.manager;

/**
 * Where the player is between screens: in a level or not, come from the splash screen, the map
 * page shown, the highest level open, and whether the map should reopen the last level's panel.
 */
public class StateController {
	public static boolean inGame;
	public static boolean fromSplash;
	public static boolean returnToLevel;
	public static int unlockedLevel;
	/**
	 * Starts at page 1. The other fields start at false or 0.
	 */
	public static int currentMap = 1;
}
