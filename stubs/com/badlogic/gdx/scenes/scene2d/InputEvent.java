/* Stand-in for libGDX's InputEvent under its real name; the members live in f. */
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends com.badlogic.gdx.v.a.f {
}
