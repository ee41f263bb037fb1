/* Stand-in for libGDX's Interpolation under its real name; the curves live in e. */
package com.badlogic.gdx.math;

public abstract class Interpolation extends e {
}
