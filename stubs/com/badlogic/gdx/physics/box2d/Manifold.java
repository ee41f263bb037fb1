/* Stand-in for libGDX's Box2D Manifold, reading a JBox2D manifold. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class Manifold {
    private final org.jbox2d.collision.Manifold manifold;

    Manifold(org.jbox2d.collision.Manifold manifold) {
        this.manifold = manifold;
    }

    public Vector2 getLocalNormal() {
        return new Vector2(manifold.localNormal.x, manifold.localNormal.y);
    }
}
