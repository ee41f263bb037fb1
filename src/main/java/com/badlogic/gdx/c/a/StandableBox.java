package com.badlogic.gdx.c.a;

/**
 * A box that things can stand on: told when an object lands on its top and when it leaves.
 */
public interface StandableBox {

    void a(PhysicsActor other);

    void b(PhysicsActor other);
}
