package com.badlogic.gdx.game.player;

import shield.runtime.guard.CallGuard;
import com.badlogic.gdx.j.b_2;
import com.badlogic.gdx.j.c_2;
import com.badlogic.gdx.physics.box2d.Contact;

import java.util.HashSet;

class TouchListener extends c_2 {
	HashSet<b_2> touchingBodies;
	final Portal level;

	TouchListener(Portal owner, com.badlogic.gdx.game.types.ObjectType... types) {
		super(types);
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		this.level = owner;
		touchingBodies = new HashSet();
	}

	@Override
	public void b(b_2 self, b_2 other, Contact contact) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		if (!this.touchingBodies.contains(other)) {
			this.touchingBodies.add(other);
			this.level.grounded = false;
		}
	}

	@Override
	public void a(b_2 self, b_2 other, Contact contact) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		this.touchingBodies.remove(other);
		if (this.touchingBodies.isEmpty())
			this.level.grounded = true;
	}
}
