/* Stand-in for libGDX's ScrollPane under its real name; the members live in v.a.b.d_2. */
package com.badlogic.gdx.scenes.scene2d.ui;

public class ScrollPane extends com.badlogic.gdx.v.a.b.d_2 {
    public ScrollPane(com.badlogic.gdx.scenes.scene2d.Actor widget) {
        super(widget);
    }
}
