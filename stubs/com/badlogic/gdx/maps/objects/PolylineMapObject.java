/* Stand-in for libGDX's PolylineMapObject (obfuscated name): c() is getPolyline. */
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.math.j;

public class PolylineMapObject extends com.badlogic.gdx.maps.MapObject {
    private final j polyline;

    public PolylineMapObject(j polyline) {
        this.polyline = polyline;
    }

    public j getPolyline() {
        return polyline;
    }
}
