package com.badlogic.gdx.j;

import app.runtime.hooks.EntryHook;

public class a_2 {
	static {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}

	/**
	 * Global flags read and written from anywhere; nothing here guards concurrent access.
	 */
	public static boolean a_5 = false;
	public static boolean b = false;
	public static boolean c = false;
	
	public static boolean d = true;
	
	/**
	 * Asset paths relative to the game's file root; every clip is an mp3 under mfx.
	 */
	public static String e = "mfx/menu_music.mp3";
	public static String f = "mfx/world1_music.mp3";
	public static String g = "mfx/star_bonus.mp3";
	public static String h = "mfx/levelclear.mp3";
	public static String i = "mfx/gameover.mp3";
	public static String j = "mfx/jump.mp3";
	public static String k = "mfx/click.mp3";
	public static String l = "mfx/coin.mp3";

	/**
	 * Changing a path here changes it for every caller, because the fields are public and
	 * non-final.
	 */
	public static String m = "mfx/cactus.mp3";
	public static String n = "mfx/diamond.mp3";
	public static String o = "mfx/block_destroyed.mp3";
	public static String p = "mfx/hit_block.mp3";
	public static String q = "mfx/ice_block3.mp3";
	public static String r = "mfx/shot.mp3";
	public static String s = "mfx/trampoline.mp3";
	public static String t = "mfx/trampoline_jump.mp3";
	public static String u = "mfx/killed_by_bullet.mp3";
	public static String v = "mfx/enemy_killed.mp3";
	public static String w = "mfx/flag_down.mp3";
	public static String x = "mfx/running_time.mp3";
	public static String y = "mfx/bird_stone.mp3";
	public static String z = "mfx/fireball.mp3";
	public static String A = "mfx/spider_fall.mp3";
	public static String B = "mfx/flying_fish.mp3";
	public static String C = "mfx/falling_block.mp3";
	public static String D = "mfx/sliding_bounce.mp3";
	public static String E = "mfx/snowman.mp3";
	public static String F = "mfx/high_score.mp3";
	public static String G = "mfx/enemy_stomp.mp3";
}
