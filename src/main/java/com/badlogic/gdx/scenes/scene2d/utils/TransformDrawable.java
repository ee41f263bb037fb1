/*
 * Extends Drawable with a draw overload that takes origin, scale and rotation, and both drawables
 * here implement it.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface TransformDrawable extends Drawable {
    void draw(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation);
}
