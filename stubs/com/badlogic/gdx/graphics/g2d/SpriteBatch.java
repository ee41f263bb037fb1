/* Stand-in for libGDX's SpriteBatch (obfuscated name): the Canvas batch of a_2. */
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch extends Batch {
}
