package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The readable name of the time item (ae): collecting one adds timeBonus seconds to the level's
 * time left. The shop upgrade sets timeBonus and the gift dialog adds to it.
 */
public class TimeItem extends Collectible {

    /** Seconds a time item adds; 1 until an upgrade or gift sets it. */
    public static float timeBonus = 1.0F;

    public TimeItem(World world) {
        super(world);
    }
}
