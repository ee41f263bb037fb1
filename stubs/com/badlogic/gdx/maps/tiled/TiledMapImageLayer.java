/* Stand-in for libGDX's TiledMapImageLayer: one image placed at x, y (bottom-left, map pixels). */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;

public class TiledMapImageLayer extends MapLayer {
    private final TextureRegion region;
    private final float x, y;

    public TiledMapImageLayer(TextureRegion region, float x, float y) {
        this.region = region;
        this.x = x;
        this.y = y;
    }

    public TextureRegion getTextureRegion() {
        return region;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
