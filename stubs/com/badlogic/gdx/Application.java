/* Stand-in for libGDX's Application. d() is exit under its obfuscated name, which the integrity check calls; exit() hands on to it. */
package com.badlogic.gdx;

public interface Application {
    enum ApplicationType {
        Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS
    }

    ApplicationType getType();

    /** exit */
    void d();

    default void exit() {
        d();
    }

    void log(String tag, String message);

    void error(String tag, String message, Throwable exception);

    void postRunnable(Runnable runnable);
}
