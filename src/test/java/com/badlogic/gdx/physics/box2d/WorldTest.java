/* Checks the Box2D stand-in: bodies fall and rest through JBox2D, and contacts reach the listener. */
package com.badlogic.gdx.physics.box2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class WorldTest {
    private final List<Object> begun = new ArrayList<Object>();
    private boolean disableContacts;

    /** A 20 x 1 m static ground centred at (0, -0.5), so its top is at y = 0, and a 1 x 1 m box dropped from y = 5. */
    private Body[] build(World world) {
        world.a(new d_2() {
            public void a(Contact contact) {
                begun.add(contact.b().f());
                begun.add(contact.c().f());
            }

            public void b(Contact contact) {
            }

            public void a(Contact contact, Manifold oldManifold) {
                if (disableContacts) contact.a(false);
            }

            public void a(Contact contact, ContactImpulse impulse) {
            }
        });
        a_2 groundDef = new a_2();
        groundDef.b.b(0, -0.5f);
        Body ground = world.a(groundDef);
        PolygonShape groundShape = new PolygonShape();
        groundShape.a(10, 0.5f);
        f groundFixture = new f();
        groundFixture.a_5 = groundShape;
        ground.a(groundFixture).a("ground");
        groundShape.c();

        BodyDef boxDef = new BodyDef();
        boxDef.type = BodyDef.BodyType.DynamicBody;
        boxDef.b.b(0, 5);
        Body box = world.a(boxDef);
        PolygonShape boxShape = new PolygonShape();
        boxShape.setAsBox(0.5f, 0.5f);
        FixtureDef boxFixture = new FixtureDef();
        boxFixture.shape = boxShape;
        boxFixture.d = 1;
        box.createFixture(boxFixture).setUserData("box");
        boxShape.c();
        return new Body[] {ground, box};
    }

    @Test
    public void boxFallsOntoGroundAndContactReachesListener() {
        World world = new World(new Vector2(0, -10), true);
        Body box = build(world)[1];
        assertEquals(a_2.a_3.DynamicBody, box.g());
        for (int i = 0; i < 180; i++) world.a(1 / 60f, 8, 3);

        Vector2 position = box.b();
        assertEquals(0.5f, position.y, 0.05f);
        assertEquals(position.y, position.e, 0);
        assertEquals(0, box.e().y, 0.01f);
        assertTrue(begun.contains("ground"));
        assertTrue(begun.contains("box"));
        assertEquals(box, box.k().get(0).d());
        world.d();
    }

    @Test
    public void contactDisabledInPreSolveLetsBoxFallThrough() {
        disableContacts = true;
        World world = new World(new Vector2(0, -10), true);
        Body box = build(world)[1];
        for (int i = 0; i < 180; i++) world.a(1 / 60f, 8, 3);

        assertTrue(begun.contains("box"));
        assertTrue(box.b().y < -5);
    }
}
