/* Stand-in for libGDX's TiledMapTile (a static tile, obfuscated name): a() getId (the global id), b() getTextureRegion. */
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
