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

    public Body getBody() {
        return body;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }

    public void setSensor(boolean sensor) {
        fixture.setSensor(sensor);
    }

    /** The body's mass changes on its next resetMassData. */
    public void setDensity(float density) {
        fixture.setDensity(density);
    }

    public void setFriction(float friction) {
        fixture.setFriction(friction);
    }

    public void setRestitution(float restitution) {
        fixture.setRestitution(restitution);
    }
}
