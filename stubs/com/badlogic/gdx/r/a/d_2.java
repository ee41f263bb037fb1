/* Stand-in for libGDX's RectangleMapObject under its obfuscated name; the members live in maps.objects.RectangleMapObject. */
package com.badlogic.gdx.r.a;

public class d_2 extends com.badlogic.gdx.maps.objects.RectangleMapObject {
    public d_2(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
