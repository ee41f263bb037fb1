package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;

/**
 * Finishes the level each time a matching contact begins; there is no once-only guard here.
 */
class FinishFlagHandler extends CollisionListener {

	private final GameLayer gameLayer;

	FinishFlagHandler(GameLayer gameLayer, ObjectType... types) {
		super(types);
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	/**
	 * Ignores both collidables and the contact, so every begin passed to this listener calls
	 * onLevelFinish again.
	 */
	@Override
	public void beginContact(Collidable a, Collidable b, Contact contact) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		gameLayer.onLevelFinish();
	}
}
