package com.badlogic.gdx.game;

import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * The readable names of a body's collision callbacks; com.badlogic.gdx.j.Collider holds them under its
 * own names. beginContact is told when two bodies start touching and endContact when they part.
 */
public interface Collidable {
	ObjectType getType();

	Rectangle getBounds();

	boolean shouldCollide(Collidable other);

	void endContact(Collidable other, Contact contact);

	void beginContact(Collidable other, Contact contact);

	/**
	 * preSolve comes before the solver with the previous manifold; postSolve comes after it with
	 * the impulses it applied.
	 */
	void preSolve(Collidable other, Contact contact, Manifold oldManifold);

	void postSolve(Collidable other, Contact contact, ContactImpulse impulse);
}
