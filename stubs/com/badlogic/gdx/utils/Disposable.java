/* Stand-in for libGDX's Disposable; d() is dispose under its obfuscated name. */
package com.badlogic.gdx.utils;

public interface Disposable {
    /** dispose */
    void d();
}
