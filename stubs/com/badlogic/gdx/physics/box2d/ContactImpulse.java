/* Stand-in for libGDX's Box2D ContactImpulse, reading a JBox2D contact impulse. */
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
    private final org.jbox2d.callbacks.ContactImpulse impulse;

    ContactImpulse(org.jbox2d.callbacks.ContactImpulse impulse) {
        this.impulse = impulse;
    }

    /** One entry per manifold point, unused entries 0. */
    public float[] getNormalImpulses() {
        // A fresh copy each call; libGDX reuses one array.
        return impulse.normalImpulses.clone();
    }
}
