/* Stand-in for libGDX's Application under its real name: the real names hand on to a_2's. */
package com.badlogic.gdx;

public interface Application extends a_2 {
    default a_3 getType() {
        return c();
    }

    default void exit() {
        d();
    }

    default void log(String tag, String message) {
        a(tag, message);
    }

    default void error(String tag, String message, Throwable exception) {
        a(tag, message, exception);
    }

    default void postRunnable(Runnable runnable) {
        a(runnable);
    }
}
