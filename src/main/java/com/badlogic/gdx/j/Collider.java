/*
 * Bridges Collidable onto short-named methods. Each default override casts the other Collidable to
 * Collider and forwards its arguments to a() or b(), so an implementer only writes the short
 * methods.
 */
package com.badlogic.gdx.j;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

public interface Collider extends com.badlogic.gdx.game.Collidable {
	public Rectangle b();
	public com.badlogic.gdx.game.types.ObjectType a();
	public boolean a(Collider object);
	public void a(Collider object, Contact contact);
	public void a(Collider object, Contact contact, ContactImpulse impulse);
	public void a(Collider object, Contact contact, Manifold manifold);
	public void b(Collider object, Contact contact);
	

	@Override
	default com.badlogic.gdx.game.types.ObjectType getType() {
		return a();
	}

	@Override
	default Rectangle getBounds() {
		return b();
	}

	@Override
	default boolean shouldCollide(com.badlogic.gdx.game.Collidable other) {
		// The cast throws ClassCastException when other is a Collidable that does not implement
		// Collider; the same holds for every default below.
		return a((Collider) other);
	}

	@Override
	default void endContact(com.badlogic.gdx.game.Collidable other, Contact contact) {
		// endContact goes to the two-argument a, while beginContact below goes to b, so the two
		// must not be swapped in implementations.
		a((Collider) other, contact);
	}

	@Override
	default void beginContact(com.badlogic.gdx.game.Collidable other, Contact contact) {
		b((Collider) other, contact);
	}

	@Override
	default void preSolve(com.badlogic.gdx.game.Collidable other, Contact contact, Manifold oldManifold) {
		// The overload of a is chosen by the third argument's type: a Manifold here, and a
		// ContactImpulse in postSolve.
		a((Collider) other, contact, oldManifold);
	}

	@Override
	default void postSolve(com.badlogic.gdx.game.Collidable other, Contact contact, ContactImpulse impulse) {
		a((Collider) other, contact, impulse);
	}
}
