package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;

/**
 * The readable name of the gravity item (c_2): collecting it makes the nearby items drop to the
 * ground.
 */
public class FallingItem extends Collectible {
    public FallingItem(World world) {
        super(world);
    }
}
