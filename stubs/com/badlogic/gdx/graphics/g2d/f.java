/* Stand-in for libGDX's NinePatch under its obfuscated name; the members live in NinePatch. */
package com.badlogic.gdx.graphics.g2d;

public class f extends NinePatch {
    public f(TextureRegion region, int left, int right, int top, int bottom) {
        super(region, left, right, top, bottom);
    }
}
