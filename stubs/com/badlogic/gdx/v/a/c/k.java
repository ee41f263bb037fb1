/* Stand-in for libGDX's TextureRegionDrawable under its obfuscated name; the game's own copy holds the members. */
package com.badlogic.gdx.v.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class k extends TextureRegionDrawable {
    public k(TextureRegion region) {
        super(region);
    }
}
