/* Stand-in for libGDX's TiledMapImageLayer (obfuscated name): one image placed at x, y (bottom-left, map pixels). */
package com.badlogic.gdx.r.b;

import com.badlogic.gdx.graphics.g2d.o;

public class c_2 extends com.badlogic.gdx.r.c_2 {
    private final o region;
    private final float x, y;

    public c_2(o region, float x, float y) {
        this.region = region;
        this.x = x;
        this.y = y;
    }

    public o getTextureRegion() {
        return region;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
