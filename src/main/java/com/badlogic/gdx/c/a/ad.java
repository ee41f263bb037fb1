package com.badlogic.gdx.c.a;

/**
 * Stands where the string decoder of the integrity check was; it decodes nothing and hands back
 * what it is given.
 */
public class ad {
    /**
     * Returns its argument unchanged, so null in gives null out.
     */
    public static String a(String text) {
        return text;
    }
}
