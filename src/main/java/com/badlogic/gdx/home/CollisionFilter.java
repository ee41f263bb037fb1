/*
 * Box2D contact filter that lets two fixtures collide only when both carry a Collidable as user
 * data and each of them accepts the other.
 */
package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.ContactFilter;

class CollisionFilter implements ContactFilter {

	private final GameLayer gameLayer;

	// constructor
	CollisionFilter(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public boolean shouldCollide(Fixture fa, Fixture fb) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// Fixtures with null or non-Collidable user data never collide, so the casts below cannot
		// fail.
		if (!(fa .getUserData() instanceof Collidable) || !(fb .getUserData() instanceof Collidable)) {
			return false;
		}

		Collidable a = (Collidable) fa .getUserData();
		Collidable b = (Collidable) fb .getUserData();
		// Both directions must agree: if a accepts b but b refuses a, the result is false.
		return a.shouldCollide(b) && b.shouldCollide(a);
	}
}
