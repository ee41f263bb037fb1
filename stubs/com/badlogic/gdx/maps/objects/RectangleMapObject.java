/* Stand-in for libGDX's RectangleMapObject under its real name; c() is getRectangle. The loader creates the obfuscated subclass r.a.d_2. */
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.math.m;

public class RectangleMapObject extends com.badlogic.gdx.maps.MapObject {
    private final m rectangle;

    public RectangleMapObject(float x, float y, float width, float height) {
        rectangle = new m(x, y, width, height);
    }

    public m getRectangle() {
        return rectangle;
    }
}
