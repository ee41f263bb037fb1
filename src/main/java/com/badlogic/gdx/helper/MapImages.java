package com.badlogic.gdx.helper;

/**
 * The paths of the big map pictures.
 */
public class MapImages extends com.badlogic.gdx.w.ImagePaths {
	/**
	 * Shares the bigMapImages array itself, with no copy made.
	 */
	public static final String[] bigMapPaths = bigMapImages;
}
