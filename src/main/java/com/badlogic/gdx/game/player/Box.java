package com.badlogic.gdx.game.player;

/**
 * Contract for boxes that react to contact; WoodBox implements it and leaves a, b and
 * onHitFromBelow empty.
 */
public interface Box extends com.badlogic.gdx.c.a.StandableBox, BodyListener {

    // x, y, width and height of the actor
    float getX();

    float getY();

    float getWidth();

    float getHeight();
}
