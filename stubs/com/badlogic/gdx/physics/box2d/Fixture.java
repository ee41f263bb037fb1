/* Stand-in for libGDX's Box2D Fixture, handing the work on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    final org.jbox2d.dynamics.Fixture fixture;
    private final Body body;
    private Object userData;

    /** Made by Body.createFixture; the JBox2D fixture's user data points back here. */
    Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
        this.body = body;
        this.fixture = fixture;
        fixture.setUserData(this);
    }

    /** The wrapper of a JBox2D fixture made through Body.createFixture. */
    static Fixture of(org.jbox2d.dynamics.Fixture fixture) {
        return fixture == null ? null : (Fixture) fixture.getUserData();
    }

    /** getBody */
    public Body d() {
        return body;
    }

    /** setUserData */
    public void a(Object userData) {
        this.userData = userData;
    }

    /** getUserData */
    public Object f() {
        return userData;
    }

    public void setUserData(Object userData) {
        a(userData);
    }

    /** setSensor */
    public void a(boolean sensor) {
        fixture.setSensor(sensor);
    }

    public void setSensor(boolean sensor) {
        a(sensor);
    }

    /** setDensity; the body's mass changes on its next resetMassData. */
    public void a(float density) {
        fixture.setDensity(density);
    }

    /** setFriction */
    public void b(float friction) {
        fixture.setFriction(friction);
    }

    /** setRestitution */
    public void c(float restitution) {
        fixture.setRestitution(restitution);
    }
}
