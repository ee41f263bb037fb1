/* Stand-in for libGDX's TiledMapTileSet: tiles by global id, iterable in id order. */
package com.badlogic.gdx.maps.tiled;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class TiledMapTileSet implements Iterable<TiledMapTile> {
    private final Map<Integer, TiledMapTile> tiles = new LinkedHashMap<Integer, TiledMapTile>();

    public void putTile(TiledMapTile tile) {
        tiles.put(tile.getId(), tile);
    }

    /** The tile with this global id, or null. */
    public TiledMapTile getTile(int id) {
        return tiles.get(id);
    }

    @Override
    public Iterator<TiledMapTile> iterator() {
        return tiles.values().iterator();
    }
}
