/* Stand-in for libGDX's PolylineMapObject (obfuscated name): c() is getPolyline. */
package com.badlogic.gdx.r.a;

import com.badlogic.gdx.math.j;

public class c_2 extends com.badlogic.gdx.r.e {
    private final j polyline;

    public c_2(j polyline) {
        this.polyline = polyline;
    }

    /** getPolyline */
    public j c() {
        return polyline;
    }
}
