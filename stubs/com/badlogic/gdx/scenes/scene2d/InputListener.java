/* Stand-in for libGDX's InputListener under its real name; the members live in g. */
package com.badlogic.gdx.scenes.scene2d;

public class InputListener extends com.badlogic.gdx.v.a.g {
}
