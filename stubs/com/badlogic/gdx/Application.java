/* Stand-in for libGDX's Application under its real name: the real names hand on to a_2's. */
package com.badlogic.gdx;

public interface Application extends a_2 {
    default void exit() {
        d();
    }

    default void postRunnable(Runnable runnable) {
        a(runnable);
    }
}
