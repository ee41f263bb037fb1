/* Stand-in for libGDX's TiledMapTile (a static tile): its global id and picture. */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TiledMapTile {
    private final int id;
    private final TextureRegion region;

    public TiledMapTile(int id, TextureRegion region) {
        this.id = id;
        this.region = region;
    }

    public int getId() {
        return id;
    }

    public TextureRegion getTextureRegion() {
        return region;
    }
}
