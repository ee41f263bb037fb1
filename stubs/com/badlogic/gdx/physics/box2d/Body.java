/* Stand-in for libGDX's Box2D Body, handing the work on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.n;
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

    /** createFixture; null while the world is stepping, as in Box2D. */
    public Fixture a(f def) {
        if (locked()) return null;
        org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
        fd.shape = def.resolvedShape().jbox2d();
        fd.friction = def.b;
        fd.restitution = def.c;
        fd.density = def.d;
        fd.isSensor = def.e;
        Fixture fixture = new Fixture(this, body.createFixture(fd));
        fixtures.add(fixture);
        return fixture;
    }

    public Fixture createFixture(f def) {
        return a(def);
    }

    /** destroyFixture */
    public void a(Fixture fixture) {
        if (locked() || !fixtures.remove(fixture)) return;
        body.destroyFixture(fixture.fixture);
    }

    /** getFixtureList */
    public List<Fixture> k() {
        return new ArrayList<Fixture>(fixtures);
    }

    /** setTransform */
    public void a(float x, float y, float angle) {
        if (locked()) return;
        body.setTransform(new Vec2(x, y), angle);
    }

    public void setTransform(float x, float y, float angle) {
        a(x, y, angle);
    }

    /** getPosition */
    public Vector2 b() {
        Vec2 p = body.getPosition();
        return new Vector2(p.x, p.y);
    }

    public Vector2 getPosition() {
        return b();
    }

    /** getAngle, in radians */
    public float c() {
        return body.getAngle();
    }

    /** setLinearVelocity */
    public void a(float vx, float vy) {
        body.setLinearVelocity(new Vec2(vx, vy));
    }

    /** setLinearVelocity */
    public void a(n v) {
        a(v.x, v.y);
    }

    public void setLinearVelocity(float vx, float vy) {
        a(vx, vy);
    }

    /** getLinearVelocity */
    public Vector2 e() {
        Vec2 v = body.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    /** setAngularVelocity */
    public void a(float omega) {
        body.setAngularVelocity(omega);
    }

    public void setAngularVelocity(float omega) {
        a(omega);
    }

    public void applyForceToCenter(float fx, float fy, boolean wake) {
        if (body.getType() != org.jbox2d.dynamics.BodyType.DYNAMIC) return;
        if (!wake && !body.isAwake()) return;
        body.applyForceToCenter(new Vec2(fx, fy));
    }

    /** resetMassData */
    public void f() {
        body.resetMassData();
    }

    /** setType */
    public void a(a_2.a_3 type) {
        if (locked()) return;
        body.setType(toJBox2D(type));
    }

    public void setType(a_2.a_3 type) {
        a(type);
    }

    /** getType */
    public a_2.a_3 g() {
        switch (body.getType()) {
            case DYNAMIC:
                return a_2.a_3.DynamicBody;
            case KINEMATIC:
                return a_2.a_3.KinematicBody;
            default:
                return a_2.a_3.StaticBody;
        }
    }

    static org.jbox2d.dynamics.BodyType toJBox2D(a_2.a_3 type) {
        switch (type) {
            case DynamicBody:
                return org.jbox2d.dynamics.BodyType.DYNAMIC;
            case KinematicBody:
                return org.jbox2d.dynamics.BodyType.KINEMATIC;
            default:
                return org.jbox2d.dynamics.BodyType.STATIC;
        }
    }

    /** setGravityScale */
    public void b(float scale) {
        body.setGravityScale(scale);
    }

    public void setGravityScale(float scale) {
        b(scale);
    }

    /** setBullet */
    public void a(boolean bullet) {
        body.setBullet(bullet);
    }

    /** setAwake */
    public void b(boolean awake) {
        body.setAwake(awake);
    }

    /** setFixedRotation */
    public void c(boolean fixed) {
        body.setFixedRotation(fixed);
    }

    public void setFixedRotation(boolean fixed) {
        c(fixed);
    }

    /** isFixedRotation */
    public boolean j() {
        return body.isFixedRotation();
    }
}
