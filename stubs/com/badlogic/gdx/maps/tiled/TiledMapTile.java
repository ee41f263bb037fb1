/* Stand-in for libGDX's TiledMapTile (a static tile): its global id and picture. */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.graphics.g2d.o;

public class TiledMapTile {
    private final int id;
    private final o region;

    public TiledMapTile(int id, o region) {
        this.id = id;
        this.region = region;
    }

    public int getId() {
        return id;
    }

    public o getTextureRegion() {
        return region;
    }
}
