package com.badlogic.gdx.game;

/**
 * The readable names of the sound paths and flags in com.badlogic.gdx.j.a_2.
 */
public class SoundPaths extends com.badlogic.gdx.j.a_2 {
	public static boolean muted = a_5;
	public static boolean debug = b;
	public static boolean debugDraw = c;

	public static String menuMusic = e;
	public static String gameMusic = f;
	public static String mapTrack = f;
	public static String starBonusSound = g;
	public static String levelClearSound = h;
	public static String gameOverSound = i;
	public static String failSound = i;
	public static String jumpSound = j;
	public static String clickSound = k;
	public static String coinSound = l;
	public static String cactusSound = m;
	public static String diamondSound = n;
	public static String fireSound = r;
	public static String enemyKilledSound = v;
	public static String runningTimeSound = x;
	public static String birdStoneSound = y;
	public static String flyingFishSound = B;
	public static String snowmanSound = E;

	public static String track1 = e;
	public static String track2 = f;
	public static String track3 = g;
	public static String track5 = i;
	public static String sound1 = j;
	public static String sound2 = k;
	public static String sound3 = l;
	public static String sound4 = m;
	public static String sound5 = n;
	public static String sound6 = o;
	public static String sound7 = p;
	public static String sound8 = q;
	public static String sound9 = r;
	public static String sound10 = s;
	public static String sound11 = t;
	public static String sound12 = u;
	public static String sound13 = v;
	public static String sound14 = w;
	public static String sound15 = x;
	public static String sound16 = y;
	public static String sound17 = z;
	public static String sound18 = A;
	public static String sound19 = B;
	public static String sound20 = C;
	public static String sound21 = D;
	public static String sound22 = E;
	public static String sound23 = F;
	public static String sound24 = G;
}
