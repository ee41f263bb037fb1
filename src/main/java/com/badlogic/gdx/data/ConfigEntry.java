package com.badlogic.gdx.data;

import java.util.Map;

/**
 * One row of a config table: parse takes the row's columns by name and says whether the row is
 * kept; getId is the key it is found by.
 */
public interface ConfigEntry {
	boolean parse(Map<String, String> data);

	/**
	 * For StarConfig, ResultDialog asks ConfigLoader.get with the current level number as this
	 * key.
	 */
	int getId();
}
