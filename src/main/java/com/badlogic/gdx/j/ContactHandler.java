/*
 * Holds a list of ObjectType values fixed at construction and answers whether a given type is in
 * it. The four contact methods take both colliders and the contact but only call EntryHook.enter.
 */
package com.badlogic.gdx.j;

import app.runtime.hooks.EntryHook;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

public class ContactHandler {
	public com.badlogic.gdx.utils.Array<com.badlogic.gdx.game.types.ObjectType> c;
	
	public ContactHandler(com.badlogic.gdx.game.types.ObjectType... entities) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		this.c = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.game.types.ObjectType>();
		// Calling with no varargs passes an empty array, but an explicit null array skips addAll,
		// so c stays empty.
		if (entities != null)
			this.c.addAll(entities);
	}
		
	/**
	 * With identity true, libGDX Array.contains compares with == rather than equals, so only the
	 * same ObjectType object matches; an empty list always gives false.
	 */
	public boolean a(com.badlogic.gdx.game.types.ObjectType aType) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		// The second argument true selects how aType is matched inside the list c.
		if (c.contains(aType, true))
			return true;
		return false;
	}
	
	public void a(Collider object, Collider colObj, Contact contact) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}
	
	public void a(Collider object, Collider colObj, Contact contact, ContactImpulse impulse) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}
	
	public void a(Collider object, Collider colObj, Contact contact, Manifold manifold) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}

	public void b(Collider object, Collider colObj, Contact contact) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}
}
