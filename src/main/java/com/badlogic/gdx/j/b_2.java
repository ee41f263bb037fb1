package com.badlogic.gdx.j;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Contact callbacks take the other party as object, so each side of a collision sees its partner.
 */
public interface b_2 {
	public m b();
	public com.badlogic.gdx.j.c.a_2 a();
	/**
	 * The boolean result tells the caller whether contact with object should be handled.
	 */
	public boolean a(b_2 object);
	public void a(b_2 object, Contact contact);
	public void a(b_2 object, Contact contact, ContactImpulse impulse);
	public void a(b_2 object, Contact contact, Manifold manifold);
	public void b(b_2 object, Contact contact);
	
}
