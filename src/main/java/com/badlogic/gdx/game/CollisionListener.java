/*
 * Implements ContactHandler's four one-letter callbacks as final methods, each of which forwards
 * to an empty method with a readable name, so a subclass overrides only the named methods it
 * needs. The three a overloads are told apart by their last parameter: none for endContact, a
 * Manifold for preSolve and a ContactImpulse for postSolve. The types given to the constructor go
 * to ContactHandler unchanged.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.j.Collider;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * The readable names of com.badlogic.gdx.j.ContactHandler's contact handlers, for the listeners that
 * override them: beginContact is told when the bodies start touching, endContact when they part.
 */
public class CollisionListener extends com.badlogic.gdx.j.ContactHandler {
	public CollisionListener(ObjectType... types) {
		super(types);
	}

	/**
	 * Collider is passed where Collidable is expected, which the compiler accepts only because
	 * Collider is a Collidable.
	 */
	@Override
	public final void a(Collider self, Collider other, Contact contact) {
		endContact(self, other, contact);
	}

	@Override
	public final void b(Collider self, Collider other, Contact contact) {
		beginContact(self, other, contact);
	}

	@Override
	public final void a(Collider self, Collider other, Contact contact, Manifold oldManifold) {
		preSolve(self, other, contact, oldManifold);
	}

	@Override
	public final void a(Collider self, Collider other, Contact contact, ContactImpulse impulse) {
		postSolve(self, other, contact, impulse);
	}

	/**
	 * The named methods are empty, so any contact phase a subclass does not override is ignored.
	 */
	public void endContact(Collidable self, Collidable other, Contact contact) {
	}

	public void beginContact(Collidable self, Collidable other, Contact contact) {
	}

	public void preSolve(Collidable self, Collidable other, Contact contact, Manifold oldManifold) {
	}

	public void postSolve(Collidable self, Collidable other, Contact contact, ContactImpulse impulse) {
	}
}
