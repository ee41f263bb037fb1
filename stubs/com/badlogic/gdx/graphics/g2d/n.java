/* Stand-in for libGDX's TextureAtlas under its obfuscated name: named regions of page textures. a(String) is findRegion. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class n implements com.badlogic.gdx.utils.Disposable {
    /** AtlasRegion */
    public static class AtlasRegion extends TextureRegion {
        public String name;
        public int index;

        public AtlasRegion(TextureRegion region) {
            super(region);
        }
    }

    protected final Array<TextureAtlas.AtlasRegion> regions = new Array<TextureAtlas.AtlasRegion>();

    /** findRegion */
    public TextureAtlas.AtlasRegion a(String name) {
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(name)) return region;
        }
        return null;
    }

    @Override
    public void d() {
    }
}
