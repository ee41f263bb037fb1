/* Stand-in for libGDX's Label under its real name; the members live in v.a.b.c_2. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends com.badlogic.gdx.v.a.b.c_2 {
    public static class LabelStyle extends com.badlogic.gdx.v.a.b.c_2.LabelStyle {
        public LabelStyle() {
        }

        public LabelStyle(BitmapFont font, com.badlogic.gdx.graphics.b_2 fontColor) {
            super(font, fontColor);
        }
    }

    public Label(CharSequence text, com.badlogic.gdx.v.a.b.c_2.LabelStyle style) {
        super(text, style);
    }
}
