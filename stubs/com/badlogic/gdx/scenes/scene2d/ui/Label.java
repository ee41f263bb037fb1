/* Stand-in for libGDX's Label under its real name; the members live in v.a.b.c_2. */
package com.badlogic.gdx.scenes.scene2d.ui;

public class Label extends com.badlogic.gdx.v.a.b.c_2 {
    public Label(CharSequence text, com.badlogic.gdx.v.a.b.c_2.LabelStyle style) {
        super(text, style);
    }
}
