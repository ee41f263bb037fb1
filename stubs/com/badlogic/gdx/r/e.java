/* Stand-in for libGDX's MapObject under its obfuscated name; the members live in maps.MapObject. */
package com.badlogic.gdx.r;

public class e extends com.badlogic.gdx.maps.MapObject {
}
