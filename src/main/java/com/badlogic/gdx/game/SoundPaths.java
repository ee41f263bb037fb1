/*
 * Holds static flags, all false except d, and the mp3 paths under mfx/ used for the game's music
 * and sounds, such as the hit and break sounds passed to SoundManager.playSound. None of the
 * fields is final, so code can change a flag or repoint a path at run time, and every later read
 * sees the change. The static block runs once, when the class is first initialized.
 */
package com.badlogic.gdx.game;

import app.runtime.hooks.EntryHook;

/**
 * The game's flags, and the paths of its music and sounds.
 */
public class SoundPaths {
	static {
		// Calls EntryHook.enter with 1 if EntryHook.isActive() is true and with 0 otherwise,
		// before any field of this class can be read from outside.
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}

	public static boolean showPlayerState = false;
	public static boolean debug = false;
	public static boolean debugDraw = false;
	
	public static boolean d = true;
	
	public static String menuMusic = "mfx/menu_music.mp3";
	public static String worldMusic = "mfx/world1_music.mp3";
	public static String starBonusSound = "mfx/star_bonus.mp3";
	public static String levelClearSound = "mfx/levelclear.mp3";
	public static String gameOverSound = "mfx/gameover.mp3";
	public static String jumpSound = "mfx/jump.mp3";
	public static String clickSound = "mfx/click.mp3";
	public static String coinSound = "mfx/coin.mp3";

	public static String cactusSound = "mfx/cactus.mp3";
	public static String diamondSound = "mfx/diamond.mp3";
	public static String blockDestroyedSound = "mfx/block_destroyed.mp3";
	public static String hitBlockSound = "mfx/hit_block.mp3";
	public static String iceBlockSound = "mfx/ice_block3.mp3";
	public static String shotSound = "mfx/shot.mp3";
	public static String trampolineSound = "mfx/trampoline.mp3";
	public static String trampolineJumpSound = "mfx/trampoline_jump.mp3";
	public static String killedByBulletSound = "mfx/killed_by_bullet.mp3";
	public static String enemyKilledSound = "mfx/enemy_killed.mp3";
	public static String flagDownSound = "mfx/flag_down.mp3";
	public static String runningTimeSound = "mfx/running_time.mp3";
	public static String birdStoneSound = "mfx/bird_stone.mp3";
	public static String fireballSound = "mfx/fireball.mp3";
	public static String spiderFallSound = "mfx/spider_fall.mp3";
	public static String flyingFishSound = "mfx/flying_fish.mp3";
	public static String fallingBlockSound = "mfx/falling_block.mp3";
	public static String slidingBounceSound = "mfx/sliding_bounce.mp3";
	public static String snowmanSound = "mfx/snowman.mp3";
	public static String highScoreSound = "mfx/high_score.mp3";
	public static String enemyStompSound = "mfx/enemy_stomp.mp3";
}
