/* Stand-in for libGDX's SequenceAction under its real name; the members live in n. */
package com.badlogic.gdx.scenes.scene2d.actions;

public class SequenceAction extends com.badlogic.gdx.v.a.a.n {
}
