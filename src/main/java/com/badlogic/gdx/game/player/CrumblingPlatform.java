package com.badlogic.gdx.game.player;

/**
 * The readable name of the crumbling platform, z.
 */
public class CrumblingPlatform extends z {
}
