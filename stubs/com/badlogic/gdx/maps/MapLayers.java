/* Stand-in for libGDX's MapLayers: the ordered layers of a map. */
package com.badlogic.gdx.maps;

import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class MapLayers implements Iterable<MapLayer> {
    private final Array<MapLayer> layers = new Array<MapLayer>();

    public void add(MapLayer layer) {
        layers.add(layer);
    }

    /** The first layer with this name, or null. */
    public MapLayer get(String name) {
        for (MapLayer layer : layers) {
            if (name.equals(layer.getName())) return layer;
        }
        return null;
    }

    @Override
    public Iterator<MapLayer> iterator() {
        return layers.iterator();
    }
}
