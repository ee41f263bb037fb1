/* Stand-in for libGDX's RectangleMapObject: an object that is a rectangle. */
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.m;

public class RectangleMapObject extends MapObject {
    private final m rectangle;

    public RectangleMapObject(float x, float y, float width, float height) {
        rectangle = new m(x, y, width, height);
    }

    public m getRectangle() {
        return rectangle;
    }
}
