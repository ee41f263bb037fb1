/* Stand-in for libGDX's Touchable (obfuscated name). */
package com.badlogic.gdx.v.a;

public enum i {
    enabled, disabled, childrenOnly
}
