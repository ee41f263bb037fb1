/* Stand-in for libGDX's SpriteBatch: the batch the game creates; it draws as Batch does. */
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch extends Batch {
}
