/* Stand-in for libGDX's PolygonMapObject (obfuscated name): c() is getPolygon. */
package com.badlogic.gdx.r.a;

import com.badlogic.gdx.math.i;

public class b_2 extends com.badlogic.gdx.r.e {
    private final i polygon;

    public b_2(i polygon) {
        this.polygon = polygon;
    }

    /** getPolygon */
    public i c() {
        return polygon;
    }
}
