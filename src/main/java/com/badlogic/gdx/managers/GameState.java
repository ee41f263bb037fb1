package com.badlogic.gdx.managers;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.u.SecureFloat;

/**
 * The state of the level being played: the level, its counters, its timer and its camera.
 */
public class GameState {
	/** The level chosen on the map, played next. */
	public static int currentLevel = 1;
	public static boolean inMenu = true;
	public static boolean playing;

	/**
	 * These are final shared objects that reset() does not touch. Their values carry over between
	 * levels until changed elsewhere.
	 */
	public static final SecureFloat lives = new SecureFloat(3);
	public static final SecureFloat bombs = new SecureFloat(5);
	public static final SecureFloat maxBombs = new SecureFloat(5);
	/** Coins collected in this level. */
	public static final SecureFloat coins = new SecureFloat();
	/** Coins the level holds, counted while its elements are placed. */
	public static int totalCoins;
	/** Enemies defeated in this level. */
	public static int totalScore;

	public static float timeLimit;
	public static float timeLeft;

	public static String currentMusic;
	public static String lastMusic;

	public static OrthographicCamera camera;
	/** Told when a gravity bonus is taken, with the bonus. */
	public static AnimationListener<com.badlogic.gdx.game.player.GravityItem> bonusListener;

	/** Clears what a level counts up from zero while it is built. */
	public static void reset() {
		// Only these three return to zero. Lives, bombs, coins and timeLimit keep their values.
		totalCoins = 0;
		totalScore = 0;
		timeLeft = 0;
	}
}
