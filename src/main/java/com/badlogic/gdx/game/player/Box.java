package com.badlogic.gdx.game.player;

/**
 * Contract for actors that react to contact; af implements it and leaves a, b and e empty.
 */
public interface Box extends com.badlogic.gdx.c.a.a_2, BodyListener {

    // x, y, width and height of the actor
    float getX();

    float getY();

    float getWidth();

    float getHeight();
}
