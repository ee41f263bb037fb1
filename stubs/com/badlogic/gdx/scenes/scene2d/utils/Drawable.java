/* Stand-in for libGDX's Drawable under its real name; the members live in e. */
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable extends com.badlogic.gdx.v.a.c.e {
}
