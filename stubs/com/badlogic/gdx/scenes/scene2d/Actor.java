/* Stand-in for libGDX's Actor under its real name; the members live in b_2. */
package com.badlogic.gdx.scenes.scene2d;

public class Actor extends com.badlogic.gdx.v.a.b_2 {
}
