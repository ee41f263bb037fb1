/* Stand-in for libGDX's Gdx under its obfuscated name: a app, c audio, e files. The backend sets these and Gdx's real-named ones together. */
package com.badlogic.gdx;

public class g_2 {
    public static Application a;
    public static Audio c;
    public static Files e;
}
