/* Stand-in for libGDX's Touchable under its real name: the same constants as i. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.v.a.i;

public final class Touchable {
    public static final i enabled = i.enabled;
    public static final i disabled = i.disabled;
    public static final i childrenOnly = i.childrenOnly;

    private Touchable() {
    }
}
