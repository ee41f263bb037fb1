/* Stand-in for libGDX's MapLayers: the ordered layers of a map; a(name) is get(name). */
package com.badlogic.gdx.maps;

import com.badlogic.gdx.r.c_2;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class MapLayers implements Iterable<c_2> {
    private final Array<c_2> layers = new Array<c_2>();

    public void add(c_2 layer) {
        layers.add(layer);
    }

    /** The first layer with this name, or null. */
    public c_2 get(String name) {
        for (c_2 layer : layers) {
            if (name.equals(layer.getName())) return layer;
        }
        return null;
    }

    @Override
    public Iterator<c_2> iterator() {
        return layers.iterator();
    }
}
