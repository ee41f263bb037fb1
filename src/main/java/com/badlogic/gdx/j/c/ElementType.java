package com.badlogic.gdx.j.c;

/**
 * The kinds of map element a config row can name; the elem column holds the kind's number, its
 * position in this list counted from 1.
 */
public enum ElementType {
	/**
	 * A kind's number is its position here, from 1: MapItem is 1 and ParamSign 16. Inserting or
	 * reordering renumbers every later kind.
	 */
	MapItem, Jumper, WoodBox, SavePoint, Platform, HintSign, BlockBox, ItemBox, RandomBox, FinishFlag, Monster,
	RotateBoxAccess, RotateBoxBlock, StartPosition, Portal, ParamSign;

	/** The kind numbered id, or null when no kind has that number. */
	public static ElementType fromId(int id) {
		// For example, 0 and 17 both give null.
		return id >= 1 && id <= values().length ? values()[id - 1] : null;
	}
}
