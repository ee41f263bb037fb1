/* Stand-in for the in-app billing helper's result (obfuscated IabResult): a response code and a message. */
package com.badlogic.gdx.m;

public class g {
    /** The response code of success. */
    public static final int OK = 0;
    /** The response code of a purchase the user cancelled. */
    public static final int USER_CANCELED = 1;

    private final int response;
    private final String message;

    public g(int response, String message) {
        this.response = response;
        this.message = message;
    }

    /** Whether it succeeded. */
    public boolean b() {
        return response == OK;
    }

    /** Whether it failed. */
    public boolean c() {
        return !b();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
