/* Stand-in for libGDX's Texture under its obfuscated name; the members live in Texture. */
package com.badlogic.gdx.graphics;

public class m extends Texture {
    public m(com.badlogic.gdx.k.a_2 file) {
        super(file);
    }

    public m(k pixmap) {
        super(pixmap);
    }
}
