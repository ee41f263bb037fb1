/* Stand-in for libGDX's Scaling under its real name: the same constants as ac. */
package com.badlogic.gdx.utils;

public final class Scaling {
    public static final ac fit = ac.fit;
    public static final ac fill = ac.fill;
    public static final ac stretch = ac.stretch;
    public static final ac none = ac.none;

    private Scaling() {
    }
}
