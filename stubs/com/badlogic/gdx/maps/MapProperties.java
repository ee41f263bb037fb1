/* Stand-in for libGDX's MapProperties: named values of a map, layer or object. */
package com.badlogic.gdx.maps;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapProperties {
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public Object get(String key) {
        return properties.get(key);
    }

    /** The value cast to the given type (a value of another type throws ClassCastException), or null. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type) {
        return (T) properties.get(key);
    }

    public void put(String key, Object value) {
        properties.put(key, value);
    }

    public Iterator<String> getKeys() {
        return properties.keySet().iterator();
    }
}
