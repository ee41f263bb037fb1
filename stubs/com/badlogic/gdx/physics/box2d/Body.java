/* Stand-in for libGDX's Box2D Body, handing the work on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;
import org.jbox2d.common.Vec2;

public class Body {
    final World world;
    final org.jbox2d.dynamics.Body body;
    private final List<Fixture> fixtures = new ArrayList<Fixture>();

    /** Made by World.createBody; the JBox2D body's user data points back here. */
    Body(World world, org.jbox2d.dynamics.Body body) {
        this.world = world;
        this.body = body;
        body.setUserData(this);
    }

    /** True while the world is stepping; JBox2D then ignores changes to bodies and fixtures, as Box2D does. */
    private boolean locked() {
        return body.getWorld().isLocked();
    }

    /** Null while the world is stepping, as in Box2D. */
    public Fixture createFixture(FixtureDef def) {
        if (locked()) return null;
        org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
        fd.shape = def.shape.jbox2d();
        fd.friction = def.friction;
        fd.restitution = def.restitution;
        fd.density = def.density;
        fd.isSensor = def.isSensor;
        Fixture fixture = new Fixture(this, body.createFixture(fd));
        fixtures.add(fixture);
        return fixture;
    }

    public void destroyFixture(Fixture fixture) {
        if (locked() || !fixtures.remove(fixture)) return;
        body.destroyFixture(fixture.fixture);
    }

    public List<Fixture> getFixtureList() {
        // A fresh copy each call, where libGDX hands back the body's own array, so changes to the
        // result never reach this body.
        return new ArrayList<Fixture>(fixtures);
    }

    public void setTransform(float x, float y, float angle) {
        if (locked()) return;
        body.setTransform(new Vec2(x, y), angle);
    }

    public Vector2 getPosition() {
        Vec2 p = body.getPosition();
        // A new Vector2 each call; libGDX overwrites and returns one vector kept by the body, so a
        // held result there changes on the next call.
        return new Vector2(p.x, p.y);
    }

    /** In radians. */
    public float getAngle() {
        return body.getAngle();
    }

    public void setLinearVelocity(float vx, float vy) {
        body.setLinearVelocity(new Vec2(vx, vy));
    }

    public void setLinearVelocity(Vector2 v) {
        setLinearVelocity(v.x, v.y);
    }

    public Vector2 getLinearVelocity() {
        Vec2 v = body.getLinearVelocity();
        // New on each call, unlike libGDX, which reuses one vector held by the body.
        return new Vector2(v.x, v.y);
    }

    public void setAngularVelocity(float omega) {
        body.setAngularVelocity(omega);
    }

    public void applyForceToCenter(float fx, float fy, boolean wake) {
        if (body.getType() != org.jbox2d.dynamics.BodyType.DYNAMIC) return;
        if (!wake && !body.isAwake()) return;
        body.applyForceToCenter(new Vec2(fx, fy));
    }

    public void resetMassData() {
        body.resetMassData();
    }

    public void setType(BodyDef.BodyType type) {
        if (locked()) return;
        body.setType(toJBox2D(type));
    }

    public BodyDef.BodyType getType() {
        switch (body.getType()) {
            case DYNAMIC:
                return BodyDef.BodyType.DynamicBody;
            case KINEMATIC:
                return BodyDef.BodyType.KinematicBody;
            default:
                return BodyDef.BodyType.StaticBody;
        }
    }

    static org.jbox2d.dynamics.BodyType toJBox2D(BodyDef.BodyType type) {
        switch (type) {
            case DynamicBody:
                return org.jbox2d.dynamics.BodyType.DYNAMIC;
            case KinematicBody:
                return org.jbox2d.dynamics.BodyType.KINEMATIC;
            default:
                return org.jbox2d.dynamics.BodyType.STATIC;
        }
    }

    public void setGravityScale(float scale) {
        body.setGravityScale(scale);
    }

    public void setBullet(boolean bullet) {
        body.setBullet(bullet);
    }

    public void setAwake(boolean awake) {
        body.setAwake(awake);
    }

    public void setFixedRotation(boolean fixed) {
        body.setFixedRotation(fixed);
    }

    public boolean isFixedRotation() {
        return body.isFixedRotation();
    }
}
