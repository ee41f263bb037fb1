/* Stand-in for libGDX's image resolver the TMX loader asks for tile set and image layer pictures: a(name) gives the region of the image at that path (relative paths already joined to the map's folder). The game's own resolver gives a(name). */
package com.badlogic.gdx.maps;

import com.badlogic.gdx.graphics.g2d.o;

public abstract class ImageResolver {
    public ImageResolver(com.badlogic.gdx.g.a.e files) {
    }

    public abstract o getImage(String name);
}
