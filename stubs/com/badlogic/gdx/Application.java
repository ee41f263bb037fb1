/* Stand-in for libGDX's Application under its real name; the members live in a_2. */
package com.badlogic.gdx;

public interface Application extends a_2 {
}
