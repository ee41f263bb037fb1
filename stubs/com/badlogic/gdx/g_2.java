/* Stand-in for libGDX's Gdx under its obfuscated name: a is the application, which the integrity check reads. The backend sets it and Gdx.app together. */
package com.badlogic.gdx;

public class g_2 {
    public static Application a;
}
