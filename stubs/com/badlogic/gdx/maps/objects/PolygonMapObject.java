/* Stand-in for libGDX's PolygonMapObject: an object that is a polygon. */
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.i;

public class PolygonMapObject extends MapObject {
    private final i polygon;

    public PolygonMapObject(i polygon) {
        this.polygon = polygon;
    }

    public i getPolygon() {
        return polygon;
    }
}
