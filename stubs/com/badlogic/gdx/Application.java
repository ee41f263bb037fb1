/* Stand-in for libGDX's Application under its obfuscated name: c() getType, d() exit, a(...) log, a(Runnable) postRunnable. */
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
