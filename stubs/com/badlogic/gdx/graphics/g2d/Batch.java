/* Stand-in for libGDX's Batch under its real name; the members live in a_2. */
package com.badlogic.gdx.graphics.g2d;

public class Batch extends a_2 {
}
