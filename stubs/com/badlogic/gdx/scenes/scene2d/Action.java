/* Stand-in for libGDX's Action under its real name; the members live in a_2. */
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action extends com.badlogic.gdx.v.a.a_2 {
}
