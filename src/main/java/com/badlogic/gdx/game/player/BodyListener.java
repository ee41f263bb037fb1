package com.badlogic.gdx.game.player;

/**
 * The readable names of a box that reacts to hits: where it is, a hit from below and a bomb.
 */
public interface BodyListener {
    float getX();

    float getY();

    float getWidth();

    float getHeight();

    /** Hit from below by the player's head. */
    void onHitFromBelow();

    /** Hit by the player's bomb. */
    void onBombHit();
}
