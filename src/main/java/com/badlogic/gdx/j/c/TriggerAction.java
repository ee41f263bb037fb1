package com.badlogic.gdx.j.c;

/**
 * What an event zone's trigger does when the player reaches it; the map's "func" value
 * createMapElem selects CreateMapElement.
 */
public enum TriggerAction {
	/**
	 * This is the only constant, so every trigger that has an action uses this one.
	 */
	CreateMapElement
}
