/* Stand-in for libGDX's MapLayer: a named layer with opacity, visibility, objects and properties. */
package com.badlogic.gdx.maps;

import com.badlogic.gdx.utils.Array;

public class MapLayer {
    private String name = "";
    private float opacity = 1;
    private boolean visible = true;
    private final Array<MapObject> objects = new Array<MapObject>();
    private final MapProperties properties = new MapProperties();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Array<MapObject> getObjects() {
        return objects;
    }

    public MapProperties getProperties() {
        return properties;
    }
}
