/* Stand-in for libGDX's Image under its obfuscated name; the members live in Image. */
package com.badlogic.gdx.v.a.b;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.v.a.c.e;

public class b_2 extends Image {
    public b_2() {
    }

    public b_2(e drawable) {
        super(drawable);
    }

    public b_2(NinePatch patch) {
        super(patch);
    }

    public b_2(TextureRegion region) {
        super(region);
    }
}
