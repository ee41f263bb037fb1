/*
 * Box2D contact listener that passes each contact phase on to the Collidable objects stored as
 * user data on the two fixtures. In every phase it first calls A with B as the partner, then B
 * with A as the partner, so both objects hear about each begin, end, pre-solve and post-solve.
 * None of the callbacks check the data first, so every fixture that reaches this listener must
 * hold a Collidable.
 */
package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.ContactListener;

class ContactDispatcher implements ContactListener {

	private final GameLayer gameLayer;

	ContactDispatcher(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// These casts are unchecked: non-Collidable user data throws ClassCastException here, and
		// null data gets through the cast but fails on the call below.
		Collidable fixtureA = (Collidable) contact.getFixtureA() .getUserData();
		Collidable fixtureB = (Collidable) contact.getFixtureB() .getUserData();
		// Both sides get the same Contact and old manifold, so a change one of them makes to the
		// contact is visible to the other.
		fixtureA.preSolve(fixtureB, contact, oldManifold);
		fixtureB.preSolve(fixtureA, contact, oldManifold);
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		Collidable fixtureA = (Collidable) contact.getFixtureA() .getUserData();
		Collidable fixtureB = (Collidable) contact.getFixtureB() .getUserData();
		// The same impulse object goes to both sides.
		fixtureA.postSolve(fixtureB, contact, impulse);
		fixtureB.postSolve(fixtureA, contact, impulse);
	}

	@Override
	public void endContact(Contact contact) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		Collidable fixtureA = (Collidable) contact.getFixtureA() .getUserData();
		Collidable fixtureB = (Collidable) contact.getFixtureB() .getUserData();
		fixtureA.endContact(fixtureB, contact);
		fixtureB.endContact(fixtureA, contact);
	}

	@Override
	public void beginContact(Contact contact) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		Collidable fixtureA = (Collidable) contact.getFixtureA() .getUserData();
		Collidable fixtureB = (Collidable) contact.getFixtureB() .getUserData();
		fixtureA.beginContact(fixtureB, contact);
		fixtureB.beginContact(fixtureA, contact);
	}
}
