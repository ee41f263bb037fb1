/* Stand-in for libGDX's ImageResolver, which the TMX loader asks for tile set and image layer pictures: getImage(name) gives the region of the image at that path (relative paths already joined to the map's folder). The game gives its own. */
package com.badlogic.gdx.maps;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class ImageResolver {
    public ImageResolver(com.badlogic.gdx.assets.loaders.FileHandleResolver files) {
    }

    public abstract TextureRegion getImage(String name);
}
