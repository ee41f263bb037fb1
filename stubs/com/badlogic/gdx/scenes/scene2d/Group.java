/* Stand-in for libGDX's Group under its real name; the members live in e. */
package com.badlogic.gdx.scenes.scene2d;

public class Group extends com.badlogic.gdx.v.a.e {
}
