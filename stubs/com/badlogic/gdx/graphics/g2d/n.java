/* Stand-in for libGDX's TextureAtlas under its obfuscated name; the members live in TextureAtlas. */
package com.badlogic.gdx.graphics.g2d;

public class n extends TextureAtlas {
    public n(TextureAtlasData data) {
        super(data);
    }
}
