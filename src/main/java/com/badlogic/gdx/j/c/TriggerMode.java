package com.badlogic.gdx.j.c;

/**
 * How often an event zone's trigger fires: Once only the first time (the map's "type" value
 * once); a trigger with no mode fires every time.
 */
public enum TriggerMode {
	/**
	 * This is the only mode; a repeating trigger has no mode at all.
	 */
	Once
}
