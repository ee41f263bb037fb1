/* Stand-in for libGDX's PolygonMapObject (obfuscated name): c() is getPolygon. */
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.math.i;

public class PolygonMapObject extends com.badlogic.gdx.maps.MapObject {
    private final i polygon;

    public PolygonMapObject(i polygon) {
        this.polygon = polygon;
    }

    public i getPolygon() {
        return polygon;
    }
}
