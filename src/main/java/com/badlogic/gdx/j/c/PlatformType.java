package com.badlogic.gdx.j.c;

/**
 * The kinds of moving platform; a Platform element's parameter names its kind by its position in
 * this list counted from 1. The Left/Right and Down/Up kinds mark the two ends of one platform's
 * path.
 */
public enum PlatformType {
	/**
	 * Balance is 1 and HorizonRight 8. Moving a constant renumbers later kinds.
	 */
	Balance, BalanceLeft, BalanceRight, Gravity, VerticalDown, VerticalUp, HorizonLeft, HorizonRight
}
