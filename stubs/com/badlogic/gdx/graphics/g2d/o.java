/* Stand-in for libGDX's TextureRegion under its obfuscated name; the members live in TextureRegion. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class o extends TextureRegion {
    public o() {
    }

    public o(Texture texture) {
        super(texture);
    }

    public o(Texture texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }

    public o(TextureRegion region) {
        super(region);
    }
}
