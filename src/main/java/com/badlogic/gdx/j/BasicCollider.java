/*
 * A Collider that holds an ObjectType and a Rectangle given at construction and hands them back
 * unchanged from a() and b(). Its contact callbacks do nothing beyond EntryHook.enter, and
 * a(Collider) accepts every other collider.
 */
package com.badlogic.gdx.j;

import app.runtime.hooks.EntryHook;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

public class BasicCollider implements Collider {
	public com.badlogic.gdx.game.types.ObjectType d;
	/**
	 * Kept by reference, so any later change the caller makes to the rectangle shows through b().
	 */
	public Rectangle e;
	
	public BasicCollider(com.badlogic.gdx.game.types.ObjectType entity, Rectangle position) {
		// EntryHook.enter gets 1 while the hook is active and 0 otherwise; every method here
		// starts with this call.
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		this.d = entity;
		this.e = position;
	}
	
	@Override
	public Rectangle b() {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		return e;
	}

	@Override
	public com.badlogic.gdx.game.types.ObjectType a() {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		return d;
	}

	@Override
	public void a(Collider object, Contact contact) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}

	@Override
	public void a(Collider object, Contact contact,
	ContactImpulse impulse) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}

	@Override
	public void a(Collider object, Contact contact, Manifold manifold) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}
	
	@Override
	public boolean a(Collider object) {
	EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	// Through Collider.shouldCollide this means the collider never rejects a pairing with another
	// collider.
	return true;
	}

	@Override
	public void b(Collider object, Contact contact) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}

	
}
