/* Stand-in for libGDX's Sound under its real name; the members are those of the game's h.b_2. */
package com.badlogic.gdx.audio;

public interface Sound extends com.badlogic.gdx.h.b_2 {
}
