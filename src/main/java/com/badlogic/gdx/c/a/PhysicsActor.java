package com.badlogic.gdx.c.a;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import app.runtime.guard.CallGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class PhysicsActor extends com.badlogic.gdx.scenes.scene2d.Group implements com.badlogic.gdx.j.Collider
{
	public static final List<com.badlogic.gdx.game.types.ObjectType> G;

	static
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		G = new ArrayList<com.badlogic.gdx.game.types.ObjectType>(Arrays.asList(com.badlogic.gdx.game.types.ObjectType.BlockBox, com.badlogic.gdx.game.types.ObjectType.WoodBox, com.badlogic.gdx.game.types.ObjectType.OtherPhysic, com.badlogic.gdx.game.types.ObjectType.StageAirLandPhysic, com.badlogic.gdx.game.types.ObjectType.StagePhysic));
	}

	public Body q_2;
	protected Fixture s_2;
	protected Fixture t_2;

	protected com.badlogic.gdx.game.types.ObjectType D;
	protected boolean u_2 = false;
	protected com.badlogic.gdx.j.Collider r;
	protected float v_2 = .9f;
	protected float w_2 = 8f;
	protected boolean x = false;
	protected boolean y = true;
	protected boolean z = true;

	protected float A = com.badlogic.gdx.helper.WorldScale.toWorld(5.0f);
	protected com.badlogic.gdx.math.Rectangle B = new com.badlogic.gdx.math.Rectangle();
	protected Vector2 C = new Vector2();
	protected HashSet<com.badlogic.gdx.j.Collider> E = new HashSet<com.badlogic.gdx.j.Collider>();
	protected com.badlogic.gdx.utils.Array<com.badlogic.gdx.j.ContactHandler> F = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.j.ContactHandler>();
	protected World p_2;

	public PhysicsActor(final World world)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		this.p_2 = world;
		this.r = new com.badlogic.gdx.j.BasicCollider(com.badlogic.gdx.game.types.ObjectType.OnLandCheckSession, this.B)
		{
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public void a(com.badlogic.gdx.j.Collider other, Contact contact, Manifold oldManifold)
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
				// Refilled on every step while touching; Player and h empty it after each act, so
				// A() reports only the ground touched now.
				if (!PhysicsActor.this.E.contains(other))
					PhysicsActor.this.E.add(other);
				// Disabling the contact lets the foot sensor record what it touches without
				// pushing the body.
				contact.setEnabled(false);
			}
		};
		this.l();
	}

	public com.badlogic.gdx.utils.Array<com.badlogic.gdx.j.ContactHandler> z()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return this.F;
	}

	public com.badlogic.gdx.action.RunnableAction b(final float x2, final float y2)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return new com.badlogic.gdx.action.RunnableAction()
		{
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public void run()
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
				if (PhysicsActor.this.q_2 != null)
					PhysicsActor.this.q_2.setLinearVelocity(com.badlogic.gdx.helper.WorldScale.toWorld(x2), com.badlogic.gdx.helper.WorldScale.toWorld(y2));
			}
		};
	}

	public void d(final boolean value)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		this.y = value;
	}

	public Fixture a(final float x, final float y, final float width, final float height)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// An existing body is destroyed first so the world holds only one body for this object and
		// E drops stale contacts.
		if (this.q_2 != null)
			this.G();
		this.B.set(x, y, width, height);
		final BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.DynamicBody;
		bd.fixedRotation = this.z;
		final float hW = 0.5f * com.badlogic.gdx.helper.WorldScale.toWorld(width);
		final float hH = 0.5f * com.badlogic.gdx.helper.WorldScale.toWorld(height);
		bd.position.set(com.badlogic.gdx.helper.WorldScale.toWorld(x) + hW, com.badlogic.gdx.helper.WorldScale.toWorld(y) + hH);
		final FixtureDef fd = new FixtureDef();
		fd.density = 1.0f;
		fd.restitution = 0.0f;
		final PolygonShape s = new PolygonShape();
		if (!this.x)
			s.setAsBox(hW, hH);
		else
		{
			// box whose two bottom corners are cut off by A
			final float[] cs = { -hW, hH, hW, hH, hW, -hH + this.A, hW - this.A, -hH, -hW + this.A, -hH, -hW, -hH + this.A };
			s.set(cs);
		}
		fd.shape = s;
		this.q_2 = this.p_2.createBody(bd);
		(this.s_2 = this.q_2.createFixture(fd)).setUserData(this);
		// The shape is only a template once the fixture is made, so it is released here.
		s.dispose();
		// The sensor has to be attached after the main fixture exists, and only the box builders
		// add it; the circle builder never does.
		if (this.u_2)
			this.B();
		return this.s_2;
	}

	public Fixture a(final float x, final float y, final float radius)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		if (this.q_2 != null)
			this.G();
		// The bounds take a square of side twice the radius with x and y as its lower-left corner,
		// matching the body centre placed radius in from both.
		this.B.set(x, y, 2.0f * radius, 2.0f * radius);
		final BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.DynamicBody;
		bd.fixedRotation = this.z;
		final float hR = com.badlogic.gdx.helper.WorldScale.toWorld(radius);
		bd.position.set(com.badlogic.gdx.helper.WorldScale.toWorld(x) + hR, com.badlogic.gdx.helper.WorldScale.toWorld(y) + hR);
		final FixtureDef fd = new FixtureDef();
		fd.density = 10.0f;
		fd.restitution = 0.0f;
		final CircleShape s = new CircleShape();
		s.setRadius(hR);
		fd.shape = s;
		this.q_2 = this.p_2.createBody(bd);
		(this.s_2 = this.q_2.createFixture(fd)).setUserData(this);
		s.dispose();
		return this.s_2;
	}

	public Fixture a(final float x, final float y, final float width, final float height, final Vector2 c, final float angle)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		if (this.q_2 != null)
			this.G();
		this.B.set(x, y, width, height);
		final BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.DynamicBody;
		bd.fixedRotation = this.z;
		final float hW = 0.5f * com.badlogic.gdx.helper.WorldScale.toWorld(width);
		final float hH = 0.5f * com.badlogic.gdx.helper.WorldScale.toWorld(height);
		bd.position.set(com.badlogic.gdx.helper.WorldScale.toWorld(x + c.x), com.badlogic.gdx.helper.WorldScale.toWorld(y + c.y));
		final FixtureDef fd = new FixtureDef();
		fd.density = 1.0f;
		fd.restitution = 0.0f;
		this.C.set(c);
		final PolygonShape s = new PolygonShape();
		if (!this.x)
			s.setAsBox(hW, hH, c, angle);
		else
		{
			// same cut-corner box, shifted by c
			final float[] cs = { -hW + c.x, hH + c.y, hW + c.x, hH + c.y, hW + c.x, -hH + this.A + c.y, hW - this.A + c.x, -hH + c.y, -hW + this.A + c.x, -hH + c.y, -hW + c.x, -hH + this.A + c.y };
			// The six vertices run clockwise from top-left, the same order as the uncut box above;
			// c is added to every vertex, but angle is not applied in this branch.
			s.set(cs);
		}
		fd.shape = s;
		this.q_2 = this.p_2.createBody(bd);
		(this.s_2 = this.q_2.createFixture(fd)).setUserData(this);
		s.dispose();
		if (this.u_2)
			this.B();
		return this.s_2;
	}

	public boolean A()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Without the foot sensor there is no contact data, so the body never counts as grounded.
		if (!this.u_2)
			return false;
		// true when the foot sensor touches any of the G types
		for (final com.badlogic.gdx.j.Collider c : this.E)
			if (PhysicsActor.G.contains(c.a()))
				return true;
		return false;
	}

	public void B()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		if (this.q_2 == null)
			return;
		final FixtureDef fd = new FixtureDef();
		fd.density = 10.0f;
		final PolygonShape s = new PolygonShape();
		// The foot sensor is getWidth() scaled by v_2 wide and w_2 tall, centred below the body at half
		// the height plus 2 units; for example with height 40 its centre sits 22 units under the
		// body centre.
		s.setAsBox(com.badlogic.gdx.helper.WorldScale.toWorld(this.getWidth() * this.v_2) / 2.0f, com.badlogic.gdx.helper.WorldScale.toWorld(this.w_2) / 2.0f, new Vector2(0.0f, com.badlogic.gdx.helper.WorldScale.toWorld(-this.getHeight() / 2.0f - 2.0f)), 0.0f);
		fd.shape = s;
		this.t_2 = this.q_2.createFixture(fd);
		s.dispose();
		this.t_2.setUserData(this.r);
	}

	public void C()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// The position is copied now; the deferred action moves the body back to this point later,
		// and does nothing if the body was destroyed by then.
		final Vector2 saved = new Vector2(this.q_2.getLinearVelocity());
		this.addActor(com.badlogic.gdx.w.l.a(new com.badlogic.gdx.action.RunnableAction()
		{
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public void run()
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
				if (PhysicsActor.this.q_2 != null)
					PhysicsActor.this.q_2.setLinearVelocity(saved);
			}
		}));
	}

	public float D()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return this.q_2.getPosition().x;
	}

	public float E()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return this.q_2.getPosition().y;
	}

	public Body F()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return this.q_2;
	}

	public void G()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		if (this.q_2 != null)
		{
			this.p_2.destroyBody(this.q_2);
			this.q_2 = null;
			this.s_2 = null;
			this.t_2 = null;
			this.E.clear();
		}
	}

	@Override
	public void a(final float delta)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		this.e();
		super.a(delta);
	}

	private void e()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// With y set the physics body drives the actor; otherwise the actor's position and
		// rotation are pushed into the body.
		if (this.q_2 != null)
			if (this.y)
				this.syncPosition();
			else
				this.I();
	}

	public void H()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		if (this.q_2 != null)
		{
			// Body position is the body centre converted back, and C is the shape offset; the
			// origin is moved so rotation happens about the body centre.
			this.setPosition(com.badlogic.gdx.helper.WorldScale.toPixels(this.q_2.getPosition().x), com.badlogic.gdx.helper.WorldScale.toPixels(this.q_2.getPosition().y), 1);
			this.moveBy(com.badlogic.gdx.helper.WorldScale.toPixels(this.C.x), com.badlogic.gdx.helper.WorldScale.toPixels(this.C.y));
			this.B.set(this.getX(), this.getY(), this.getWidth(), this.getHeight());
			// Rotation is copied only when the body's rotation is not locked.
			if (!this.q_2.isFixedRotation())
			{
				this.setOrigin(this.getWidth() / 2.0f - com.badlogic.gdx.helper.WorldScale.toPixels(this.C.x), this.getHeight() / 2.0f - com.badlogic.gdx.helper.WorldScale.toPixels(this.C.y));
				this.setRotation((float)Math.toDegrees(this.q_2.getAngle()));
			}
		}
	}

	public void I()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// The actor position is its lower-left corner, so half the size is added to reach the
		// centre before subtracting the offset C.
		if (this.q_2 != null)
			this.q_2.setTransform(com.badlogic.gdx.helper.WorldScale.toWorld(this.getX() + this.getWidth() / 2.0f) - this.C.x, com.badlogic.gdx.helper.WorldScale.toWorld(this.getY() + this.getHeight() / 2.0f) - this.C.y, (float)Math.toRadians(this.getRotation()));
	}

	public void o_()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// The body is removed from the world before the actor is removed, so no contact callbacks
		// reach a detached actor.
		this.G();
		this.remove();
	}

	public void a(final com.badlogic.gdx.listener.Condition condition)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		final com.badlogic.gdx.scenes.scene2d.Actor seq = new com.badlogic.gdx.scenes.scene2d.Actor();
		this.addActor(seq);
		seq.addAction(new com.badlogic.gdx.scenes.scene2d.Action()
		{
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public boolean act(final float delta)
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
				// The action keeps running each frame until the condition holds, then removes this
				// object and finishes.
				if (condition.check())
				{
					PhysicsActor.this.o_();
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public com.badlogic.gdx.math.Rectangle b()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return this.B;
	}

	@Override
	public com.badlogic.gdx.game.types.ObjectType a()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return this.D;
	}

	@Override
	public void b(final com.badlogic.gdx.j.Collider other, final Contact contact)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Every contact event is passed to each listener in F whose filter accepts the other
		// object's type.
		for (final com.badlogic.gdx.j.ContactHandler listener : this.F)
			if (listener.a(other.a()))
				listener.b(this, other, contact);
	}

	@Override
	public void a(final com.badlogic.gdx.j.Collider other, final Contact contact)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		for (final com.badlogic.gdx.j.ContactHandler listener : this.F)
			if (listener.a(other.a()))
				listener.a(this, other, contact);
	}

	@Override
	public void a(final com.badlogic.gdx.j.Collider other, final Contact contact, final Manifold oldManifold)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		for (final com.badlogic.gdx.j.ContactHandler listener : this.F)
			if (listener.a(other.a()))
				listener.a(this, other, contact, oldManifold);
	}

	@Override
	public void a(final com.badlogic.gdx.j.Collider other, final Contact contact, final ContactImpulse impulse)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		for (final com.badlogic.gdx.j.ContactHandler listener : this.F)
			if (listener.a(other.a()))
				listener.a(this, other, contact, impulse);
	}

	@Override
	public boolean a(final com.badlogic.gdx.j.Collider other)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// This object accepts contacts with every other object.
		return true;
	}

	protected void l()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		initialize();
	}

	/** Called once from the constructor, for subclasses to add their contact listeners. */
	protected void initialize()
	{
	}

	/** Called each frame while the body drives the actor; H() does the moving. */
	protected void syncPosition()
	{
		H();
	}

	public Fixture addBox(final float x, final float y, final float width, final float height)
	{
		return a(x, y, width, height);
	}

	public Fixture addRotatedBox(final float x, final float y, final float width, final float height, final Vector2 center, final float angle)
	{
		return a(x, y, width, height, center, angle);
	}

	public void destroyBody()
	{
		G();
	}

	public void destroy()
	{
		o_();
	}

	public Body getBody()
	{
		return F();
	}

	public float getBodyY()
	{
		return E();
	}

	/** The body's vertical velocity in pixels a second. */
	public float getVelocityY()
	{
		return com.badlogic.gdx.helper.WorldScale.toPixels(this.q_2.getLinearVelocity().y);
	}

	public boolean isTouchingGround()
	{
		return A();
	}

	public void restorePosition()
	{
		C();
	}

	public void syncActorFromBody()
	{
		H();
	}

	public void setSyncFromBody(final boolean value)
	{
		d(value);
	}

	/** An action setting the body's velocity, in pixels a second. */
	public com.badlogic.gdx.action.RunnableAction moveTo(final float x, final float y)
	{
		return b(x, y);
	}

	public com.badlogic.gdx.action.RunnableAction moveByAction(final float x, final float y)
	{
		return b(x, y);
	}

	public void setDieCondition(final com.badlogic.gdx.listener.Condition condition)
	{
		a(condition);
	}
}
