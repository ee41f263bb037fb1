/* Stand-in for libGDX's image resolver the TMX loader asks for tile set and image layer pictures: a(name) gives the region of the image at that path (relative paths already joined to the map's folder). The game's own resolver gives a(name). */
package com.badlogic.gdx.r.a_2;

import com.badlogic.gdx.graphics.g2d.o;

public abstract class b_2 {
    public b_2(com.badlogic.gdx.g.a.e files) {
    }

    /** getImage */
    public abstract o a(String name);
}
