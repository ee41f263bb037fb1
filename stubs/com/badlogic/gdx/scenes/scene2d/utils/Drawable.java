/* Stand-in for libGDX's Drawable under its real name: e with its padding. */
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable extends com.badlogic.gdx.v.a.c.e {
    float getLeftWidth();

    float getRightWidth();

    float getTopHeight();

    float getBottomHeight();
}
