/* Stand-in for libGDX's TiledMap: its layers and tile sets. Its images come from the game's resource manager, which keeps them, so dispose frees nothing. */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.utils.Array;

public class TiledMap {
    private final MapLayers layers = new MapLayers();
    private final MapProperties properties = new MapProperties();
    private final Array<TiledMapTileSet> tileSets = new Array<TiledMapTileSet>();

    public MapLayers getLayers() {
        return layers;
    }

    public MapProperties getProperties() {
        return properties;
    }

    public Array<TiledMapTileSet> getTileSets() {
        return tileSets;
    }

    /** The tile with this global id in any tile set, or null. */
    public TiledMapTile getTile(int id) {
        for (TiledMapTileSet tileSet : tileSets) {
            TiledMapTile tile = tileSet.getTile(id);
            if (tile != null) return tile;
        }
        return null;
    }

    public void dispose() {
    }
}
