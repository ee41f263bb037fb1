/* Stand-in for libGDX's Application under its obfuscated name: c() getType, d() exit, a(...) log, a(Runnable) postRunnable. */
package com.badlogic.gdx;

public interface Application {
    /** ApplicationType */
    enum a_3 {
        Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS
    }

    /** getType */
    a_3 c();

    /** exit */
    void d();

    default void exit() {
        d();
    }

    /** log */
    void a(String tag, String message);

    /** error */
    void a(String tag, String message, Throwable exception);

    /** postRunnable */
    void a(Runnable runnable);

    default void postRunnable(Runnable runnable) {
        a(runnable);
    }
}
