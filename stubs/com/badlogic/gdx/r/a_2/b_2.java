/* Stand-in for libGDX's image resolver the TMX loader asks for tile set and image layer pictures: a(name) gives the region of the image at that path (relative paths already joined to the map's folder). This one loads each file through the file resolver it is given. */
package com.badlogic.gdx.r.a_2;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.m;

public class b_2 {
    private final com.badlogic.gdx.g.a.e files;

    public b_2(com.badlogic.gdx.g.a.e files) {
        this.files = files;
    }

    /** getImage */
    public o a(String name) {
        return new o(new m(files.a(name)));
    }
}
