/* Stand-in for libGDX's MapObject: a named shape of an object layer with its properties; the shape classes extend it. */
package com.badlogic.gdx.maps;

public class MapObject {
    /**
     * Null until set, whereas libGDX starts a new object's name as an empty string.
     */
    private String name;
    private final MapProperties properties = new MapProperties();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MapProperties getProperties() {
        return properties;
    }
}
