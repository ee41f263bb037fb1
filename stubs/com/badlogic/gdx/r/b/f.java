/* Stand-in for libGDX's TiledMapTileSet (obfuscated name): tiles by global id, iterable in id order. */
package com.badlogic.gdx.r.b;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class f implements Iterable<d_2> {
    private final Map<Integer, d_2> tiles = new LinkedHashMap<Integer, d_2>();

    public void putTile(d_2 tile) {
        tiles.put(tile.getId(), tile);
    }

    /** The tile with this global id, or null. */
    public d_2 getTile(int id) {
        return tiles.get(id);
    }

    @Override
    public Iterator<d_2> iterator() {
        return tiles.values().iterator();
    }
}
