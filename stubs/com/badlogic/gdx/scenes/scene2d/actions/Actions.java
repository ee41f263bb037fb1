/* Stand-in for libGDX's Actions under its real name; the actions are made by a_2's factories. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.v.a.a.a_2;

public class Actions extends a_2 {
}
