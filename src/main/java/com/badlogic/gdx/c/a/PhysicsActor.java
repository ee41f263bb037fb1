/*
 * Wraps one Box2D dynamic body in a scene2d Group and keeps the two in step. One of addBox,
 * addCircle or addRotatedBox builds the body, destroying any earlier one, and records the pixel
 * bounds; the box builders also add a foot sensor when hasFootSensor is set. Contact callbacks
 * from the Collider interface go to the registered ContactHandlers, filtered by the other
 * collider's type. The foot sensor's Manifold callback fills groundContacts, which
 * isTouchingGround reads. Each a(delta) first syncs body and actor in the direction chosen by
 * syncFromBody, converting between pixels and world units with WorldScale.
 */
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
	/**
	 * Built once in the static block and shared by every instance, so any entry added to it
	 * changes the ground check for all of them.
	 */
	public static final List<com.badlogic.gdx.game.types.ObjectType> GROUND_TYPES;

	static
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		GROUND_TYPES = new ArrayList<com.badlogic.gdx.game.types.ObjectType>(Arrays.asList(com.badlogic.gdx.game.types.ObjectType.BlockBox, com.badlogic.gdx.game.types.ObjectType.WoodBox, com.badlogic.gdx.game.types.ObjectType.OtherPhysic, com.badlogic.gdx.game.types.ObjectType.StageAirLandPhysic, com.badlogic.gdx.game.types.ObjectType.StagePhysic));
	}

	/**
	 * Null until an add method runs and again after destroyBody. getBodyX, getBodyY,
	 * restoreVelocity and getVelocityY read it without a null check, so they need a live body.
	 */
	public Body body;
	protected Fixture fixture;
	protected Fixture footSensor;

	protected com.badlogic.gdx.game.types.ObjectType objectType;
	protected boolean hasFootSensor = false;
	/**
	 * Shares this.bounds and reports the type OnLandCheckSession, so the foot sensor's contacts
	 * reach a collider other than the actor itself.
	 */
	protected com.badlogic.gdx.j.Collider footSensorData;
	/**
	 * Scales getWidth() when the sensor is built; footSensorHeight is in pixels and is converted
	 * there.
	 */
	protected float footSensorWidthScale = .9f;
	protected float footSensorHeight = 8f;
	protected boolean cutCorners = false;
	protected boolean syncFromBody = true;
	/**
	 * Read only when a body definition is built, so it must be set before calling an add method.
	 */
	protected boolean fixedRotation = true;

	/**
	 * Already in world units, because it is added directly to the half extents hW and hH.
	 */
	protected float cornerCut = com.badlogic.gdx.helper.WorldScale.toWorld(5.0f);
	protected com.badlogic.gdx.math.Rectangle bounds = new com.badlogic.gdx.math.Rectangle();
	/**
	 * In world units and set only by addRotatedBox. syncActorFromBody adds it in pixels and
	 * syncBodyFromActor subtracts it, so the two stay inverse.
	 */
	protected Vector2 bodyOffset = new Vector2();
	protected HashSet<com.badlogic.gdx.j.Collider> groundContacts = new HashSet<com.badlogic.gdx.j.Collider>();
	protected com.badlogic.gdx.utils.Array<com.badlogic.gdx.j.ContactHandler> contactHandlers = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.j.ContactHandler>();
	protected World world;

	/**
	 * No body exists yet; one of the add methods must be called after construction.
	 */
	public PhysicsActor(final World world)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		this.world = world;
		this.footSensorData = new com.badlogic.gdx.j.BasicCollider(com.badlogic.gdx.game.types.ObjectType.OnLandCheckSession, this.bounds)
		{
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public void a(com.badlogic.gdx.j.Collider other, Contact contact, Manifold oldManifold)
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
				// Refilled on every step while touching; Player and ChasingEnemy empty it after each act, so
				// isTouchingGround() reports only the ground touched now.
				if (!PhysicsActor.this.groundContacts.contains(other))
					PhysicsActor.this.groundContacts.add(other);
				// The sensor fixture is not marked isSensor, so disabling each contact keeps it
				// from holding the body up while it still gets reported.
				contact.setEnabled(false);
			}
		};
		// l() reaches initialize() before any subclass constructor body or field initializer has
		// run, so subclass fields are still at their defaults there.
		this.l();
	}

	public com.badlogic.gdx.utils.Array<com.badlogic.gdx.j.ContactHandler> getContactHandlers()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Returns the live array; handlers added to it take part in dispatch at once.
		return this.contactHandlers;
	}

	/**
	 * x2 and y2 are pixel values, converted to world units when the action runs. If the body was
	 * destroyed by then, the action does nothing.
	 */
	public com.badlogic.gdx.action.RunnableAction velocityAction(final float x2, final float y2)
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
				if (PhysicsActor.this.body != null)
					PhysicsActor.this.body.setLinearVelocity(com.badlogic.gdx.helper.WorldScale.toWorld(x2), com.badlogic.gdx.helper.WorldScale.toWorld(y2));
			}
		};
	}

	public void setSyncFromBody(final boolean value)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		this.syncFromBody = value;
	}

	/**
	 * x and y are the pixel lower-left corner and the body sits at the box centre: with x 10 and
	 * width 40, the centre x is toWorld(10) plus half of toWorld(40).
	 */
	public Fixture addBox(final float x, final float y, final float width, final float height)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// An existing body is destroyed first so the world holds only one body for this object and
		// groundContacts drops stale contacts.
		if (this.body != null)
			this.destroyBody();
		this.bounds.set(x, y, width, height);
		final BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.DynamicBody;
		bd.fixedRotation = this.fixedRotation;
		final float hW = 0.5f * com.badlogic.gdx.helper.WorldScale.toWorld(width);
		final float hH = 0.5f * com.badlogic.gdx.helper.WorldScale.toWorld(height);
		bd.position.set(com.badlogic.gdx.helper.WorldScale.toWorld(x) + hW, com.badlogic.gdx.helper.WorldScale.toWorld(y) + hH);
		final FixtureDef fd = new FixtureDef();
		fd.density = 1.0f;
		fd.restitution = 0.0f;
		final PolygonShape s = new PolygonShape();
		if (!this.cutCorners)
			s.setAsBox(hW, hH);
		else
		{
			// box whose two bottom corners are cut off by cornerCut
			final float[] cs = { -hW, hH, hW, hH, hW, -hH + this.cornerCut, hW - this.cornerCut, -hH, -hW + this.cornerCut, -hH, -hW, -hH + this.cornerCut };
			// With hW and hH both 1 and cornerCut 0.25, the bottom edge spans x from -0.75 to
			// 0.75, and each side ends at y -0.75.
			s.set(cs);
		}
		fd.shape = s;
		this.body = this.world.createBody(bd);
		(this.fixture = this.body.createFixture(fd)).setUserData(this);
		// The fixture keeps its own copy of the shape, so the native shape can be freed once
		// createFixture returns.
		s.dispose();
		// The sensor is sized from getWidth() and getHeight(), not from width and height, so the
		// actor's size must already be set.
		if (this.hasFootSensor)
			this.addFootSensor();
		return this.fixture;
	}

	/**
	 * bounds becomes a 2·radius square from x, y, and the centre sits one radius in from that
	 * corner. No foot sensor is added here even when hasFootSensor is set, and density is 10
	 * rather than 1.
	 */
	public Fixture addCircle(final float x, final float y, final float radius)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		if (this.body != null)
			this.destroyBody();
		this.bounds.set(x, y, 2.0f * radius, 2.0f * radius);
		final BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.DynamicBody;
		bd.fixedRotation = this.fixedRotation;
		final float hR = com.badlogic.gdx.helper.WorldScale.toWorld(radius);
		bd.position.set(com.badlogic.gdx.helper.WorldScale.toWorld(x) + hR, com.badlogic.gdx.helper.WorldScale.toWorld(y) + hR);
		final FixtureDef fd = new FixtureDef();
		fd.density = 10.0f;
		fd.restitution = 0.0f;
		final CircleShape s = new CircleShape();
		s.setRadius(hR);
		fd.shape = s;
		this.body = this.world.createBody(bd);
		(this.fixture = this.body.createFixture(fd)).setUserData(this);
		s.dispose();
		return this.fixture;
	}

	/**
	 * c is added to x and y in pixels before conversion for the body position, and is also passed
	 * unchanged to the shape offset and bodyOffset. angle is in radians, as PolygonShape.setAsBox
	 * expects.
	 */
	public Fixture addRotatedBox(final float x, final float y, final float width, final float height, final Vector2 c, final float angle)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		if (this.body != null)
			this.destroyBody();
		this.bounds.set(x, y, width, height);
		final BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.DynamicBody;
		bd.fixedRotation = this.fixedRotation;
		final float hW = 0.5f * com.badlogic.gdx.helper.WorldScale.toWorld(width);
		final float hH = 0.5f * com.badlogic.gdx.helper.WorldScale.toWorld(height);
		bd.position.set(com.badlogic.gdx.helper.WorldScale.toWorld(x + c.x), com.badlogic.gdx.helper.WorldScale.toWorld(y + c.y));
		final FixtureDef fd = new FixtureDef();
		fd.density = 1.0f;
		fd.restitution = 0.0f;
		this.bodyOffset.set(c);
		final PolygonShape s = new PolygonShape();
		if (!this.cutCorners)
			s.setAsBox(hW, hH, c, angle);
		else
		{
			// same cut-corner box, shifted by c
			final float[] cs = { -hW + c.x, hH + c.y, hW + c.x, hH + c.y, hW + c.x, -hH + this.cornerCut + c.y, hW - this.cornerCut + c.x, -hH + c.y, -hW + this.cornerCut + c.x, -hH + c.y, -hW + c.x, -hH + this.cornerCut + c.y };
			s.set(cs);
		}
		fd.shape = s;
		this.body = this.world.createBody(bd);
		(this.fixture = this.body.createFixture(fd)).setUserData(this);
		s.dispose();
		if (this.hasFootSensor)
			this.addFootSensor();
		return this.fixture;
	}

	public boolean isTouchingGround()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Returns false without a foot sensor, and also when groundContacts is empty.
		if (!this.hasFootSensor)
			return false;
		// true when the foot sensor touches any of the GROUND_TYPES
		for (final com.badlogic.gdx.j.Collider c : this.groundContacts)
			if (PhysicsActor.GROUND_TYPES.contains(c.a()))
				return true;
		return false;
	}

	/**
	 * Returns silently when there is no body, so it works only after an add method.
	 */
	public void addFootSensor()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		if (this.body == null)
			return;
		final FixtureDef fd = new FixtureDef();
		fd.density = 10.0f;
		final PolygonShape s = new PolygonShape();
		// The foot sensor is getWidth() scaled by footSensorWidthScale wide and footSensorHeight tall, centred below the body at half
		// the height plus 2 units; for example with height 40 its centre sits 22 units under the
		// body centre.
		s.setAsBox(com.badlogic.gdx.helper.WorldScale.toWorld(this.getWidth() * this.footSensorWidthScale) / 2.0f, com.badlogic.gdx.helper.WorldScale.toWorld(this.footSensorHeight) / 2.0f, new Vector2(0.0f, com.badlogic.gdx.helper.WorldScale.toWorld(-this.getHeight() / 2.0f - 2.0f)), 0.0f);
		fd.shape = s;
		// Kept so destroyBody can clear it. Its user data is footSensorData rather than this, so
		// contacts on the feet are told apart from contacts on the main fixture.
		this.footSensor = this.body.createFixture(fd);
		s.dispose();
		this.footSensor.setUserData(this.footSensorData);
	}

	public void restoreVelocity()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Copied into a new Vector2 because Body.getLinearVelocity returns a shared vector that
		// later calls overwrite.
		final Vector2 saved = new Vector2(this.body.getLinearVelocity());
		// The saved velocity is applied later, when the action added through
		// SceneTools.actorRunning runs, and only if a body still exists then.
		this.addActor(com.badlogic.gdx.w.SceneTools.actorRunning(new com.badlogic.gdx.action.RunnableAction()
		{
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public void run()
			{
				CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
				if (PhysicsActor.this.body != null)
					PhysicsActor.this.body.setLinearVelocity(saved);
			}
		}));
	}

	/**
	 * Returns the body centre in world units, not pixels.
	 */
	public float getBodyX()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return this.body.getPosition().x;
	}

	public float getBodyY()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return this.body.getPosition().y;
	}

	public Body getBody()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return this.body;
	}

	/**
	 * Safe to call twice; it also clears groundContacts so a later body starts with no ground.
	 */
	public void destroyBody()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		if (this.body != null)
		{
			this.world.destroyBody(this.body);
			this.body = null;
			this.fixture = null;
			this.footSensor = null;
			this.groundContacts.clear();
		}
	}

	/**
	 * Syncing before super.a(delta) means the group's actions and children see the updated
	 * position.
	 */
	@Override
	public void a(final float delta)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		this.syncBody();
		super.a(delta);
	}

	private void syncBody()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// With syncFromBody set the physics body drives the actor; otherwise the actor's position and
		// rotation are pushed into the body.
		if (this.body != null)
			if (this.syncFromBody)
				this.syncPosition();
			else
				this.syncBodyFromActor();
	}

	public void syncActorFromBody()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		if (this.body != null)
		{
			// Body position is the body centre converted back, and bodyOffset is the shape offset; the
			// origin is moved so rotation happens about the body centre.
			this.setPosition(com.badlogic.gdx.helper.WorldScale.toPixels(this.body.getPosition().x), com.badlogic.gdx.helper.WorldScale.toPixels(this.body.getPosition().y), 1);
			this.moveBy(com.badlogic.gdx.helper.WorldScale.toPixels(this.bodyOffset.x), com.badlogic.gdx.helper.WorldScale.toPixels(this.bodyOffset.y));
			// Keeps the shared bounds rectangle, also used by footSensorData, at the actor's pixel
			// rectangle.
			this.bounds.set(this.getX(), this.getY(), this.getWidth(), this.getHeight());
			if (!this.body.isFixedRotation())
			{
				// Rotation is copied only for bodies with free rotation, about the body centre:
				// the origin is half the size minus the offset in pixels.
				this.setOrigin(this.getWidth() / 2.0f - com.badlogic.gdx.helper.WorldScale.toPixels(this.bodyOffset.x), this.getHeight() / 2.0f - com.badlogic.gdx.helper.WorldScale.toPixels(this.bodyOffset.y));
				this.setRotation((float)Math.toDegrees(this.body.getAngle()));
			}
		}
	}

	public void syncBodyFromActor()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// The actor position is its lower-left corner, so half the size is added to reach the
		// centre before subtracting the offset bodyOffset.
		if (this.body != null)
			this.body.setTransform(com.badlogic.gdx.helper.WorldScale.toWorld(this.getX() + this.getWidth() / 2.0f) - this.bodyOffset.x, com.badlogic.gdx.helper.WorldScale.toWorld(this.getY() + this.getHeight() / 2.0f) - this.bodyOffset.y, (float)Math.toRadians(this.getRotation()));
	}

	/**
	 * Removes the body from the world before detaching the actor from its parent.
	 */
	public void destroy()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		this.destroyBody();
		this.remove();
	}

	/**
	 * A bare child actor holds the check, so the condition is tested each time that child acts.
	 * Once it returns true, the whole actor is destroyed and the action reports that it is
	 * finished.
	 */
	public void setDieCondition(final com.badlogic.gdx.listener.Condition condition)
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
				if (condition.check())
				{
					PhysicsActor.this.destroy();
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
		// Returns the rectangle itself, which the add methods and syncActorFromBody keep updated.
		return this.bounds;
	}

	@Override
	public com.badlogic.gdx.game.types.ObjectType a()
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Null unless a subclass assigns objectType, and ground checks and handler filters compare
		// against it.
		return this.objectType;
	}

	@Override
	public void b(final com.badlogic.gdx.j.Collider other, final Contact contact)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Every contact event is passed to each listener in contactHandlers whose filter accepts the other
		// object's type.
		for (final com.badlogic.gdx.j.ContactHandler listener : this.contactHandlers)
			if (listener.a(other.a()))
				listener.b(this, other, contact);
	}

	@Override
	public void a(final com.badlogic.gdx.j.Collider other, final Contact contact)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Same filtered dispatch, forwarded to each handler's two-argument form.
		for (final com.badlogic.gdx.j.ContactHandler listener : this.contactHandlers)
			if (listener.a(other.a()))
				listener.a(this, other, contact);
	}

	@Override
	public void a(final com.badlogic.gdx.j.Collider other, final Contact contact, final Manifold oldManifold)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Forwards the old Manifold along with the contact to each handler whose filter accepts
		// the other type.
		for (final com.badlogic.gdx.j.ContactHandler listener : this.contactHandlers)
			if (listener.a(other.a()))
				listener.a(this, other, contact, oldManifold);
	}

	@Override
	public void a(final com.badlogic.gdx.j.Collider other, final Contact contact, final ContactImpulse impulse)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Forwards the ContactImpulse to each matching handler.
		for (final com.badlogic.gdx.j.ContactHandler listener : this.contactHandlers)
			if (listener.a(other.a()))
				listener.a(this, other, contact, impulse);
	}

	@Override
	public boolean a(final com.badlogic.gdx.j.Collider other)
	{
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// Accepts every other collider.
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

	/** Called each frame while the body drives the actor; syncActorFromBody() does the moving. */
	protected void syncPosition()
	{
		// Subclasses may override this to change how the actor follows the body; the base version
		// copies position and, for free rotation, angle.
		syncActorFromBody();
	}

	/** The body's vertical velocity in pixels a second. */
	public float getVelocityY()
	{
		// Converts the world-unit velocity with WorldScale and needs a live body.
		return com.badlogic.gdx.helper.WorldScale.toPixels(this.body.getLinearVelocity().y);
	}
}
