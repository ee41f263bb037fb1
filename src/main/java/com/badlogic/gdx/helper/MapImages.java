package com.badlogic.gdx.helper;

/**
 * The readable name of the big map pictures in com.badlogic.gdx.w.i.
 */
public class MapImages extends com.badlogic.gdx.w.i {
	public static final String[] bigMapPaths = b;
}
