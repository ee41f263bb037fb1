package com.badlogic.gdx.j.c;

/**
 * The monster kinds a map's Monster element can name; its parameter is the kind's position in
 * this list counted from 1.
 */
public enum MonsterType {
	/**
	 * Bee is 1 and SpiderHidder 21. Inserting a kind renumbers those after it.
	 */
	Bee, BombBird, Cannon, CannonRight, Crab, Duck, FallStone, FireBall, FireRope1, FireRope2, FlyFish, Frog,
	GreenTortoise, RedTortoise, Saw, Scropion, Snail, Spider, Walker, CrabOut, SpiderHidder
}
