/* Stand-in for libGDX's Box2D Contact, handing the work on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

public class Contact {
    private org.jbox2d.dynamics.contacts.Contact contact;

    /** Made by World, which points it at each JBox2D contact it reports. */
    Contact() {
    }

    Contact set(org.jbox2d.dynamics.contacts.Contact contact) {
        this.contact = contact;
        return this;
    }

    /** In preSolve this turns the contact off for the current step only. */
    public void setEnabled(boolean enabled) {
        contact.setEnabled(enabled);
    }

    public Fixture getFixtureA() {
        return Fixture.of(contact.getFixtureA());
    }

    public Fixture getFixtureB() {
        return Fixture.of(contact.getFixtureB());
    }
}
