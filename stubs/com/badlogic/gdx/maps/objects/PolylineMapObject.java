/* Stand-in for libGDX's PolylineMapObject: an object that is a polyline. */
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.j;

public class PolylineMapObject extends MapObject {
    private final j polyline;

    public PolylineMapObject(j polyline) {
        this.polyline = polyline;
    }

    public j getPolyline() {
        return polyline;
    }
}
