/* Stand-in for libGDX's Drawable: draws itself in a rectangle and has a minimum size and padding. */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Drawable {
    void draw(Batch batch, float x, float y, float width, float height);

    float getLeftWidth();

    float getRightWidth();

    float getTopHeight();

    float getBottomHeight();

    float getMinWidth();

    float getMinHeight();
}
