/* Stand-in for libGDX's AssetManager under its obfuscated name; the members live in AssetManager. */
package com.badlogic.gdx.g;

import com.badlogic.gdx.assets.AssetManager;

public class e extends AssetManager {
    public e(com.badlogic.gdx.g.a.e resolver) {
        super(resolver);
    }
}
