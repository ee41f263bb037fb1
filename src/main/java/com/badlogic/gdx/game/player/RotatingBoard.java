/*
 * Drives a square kinematic board that periodically spins and shoves a player touching it. The
 * constructor sets up the image and the countdown, and createBody builds the body with a flat edge
 * on each face. a(float) runs the countdown while no action is queued, then adds a rotation action
 * that sets the body's angular velocity for a fixed number of ticks. b and c maintain the rider
 * field that this action pushes.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.c.a.PhysicsActor;
import shield.runtime.guard.CallGuard;
import com.badlogic.gdx.j.Collider;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.j.ContactEntryListener;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.helper.SceneUtils;

public class RotatingBoard extends PhysicsActor implements ContactEntryListener {
	com.badlogic.gdx.scenes.scene2d.ui.Image image;
	float startDelay = 1.0F;
	float resetTime = 3.0F;
	/**
	 * Seconds until the next rotation; it only decreases while no action is running.
	 */
	float countdown;
	/**
	 * Player in contact, as tracked by b and c; null when there is none.
	 */
	Player rider;

	public RotatingBoard(World world) {
		super(world);
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		setSize(108.0F, 108.0F);

		this.objectType = ObjectType.OtherPhysic;

		image = SceneUtils.loadImage("dialog/zhuandongdangban.png");
		addActor(this.image);
		image.setSize(getWidth(), getHeight());
		// Alignment 1 is center in libGDX, so the image turns about its middle like the body.
		image.setOrigin(1);

		this.countdown = this.resetTime;
	}

	public void createBody() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		addBox(getX(), getY(), getWidth(), getHeight());
		fixture.setFriction(0.0F);

		// A kinematic body is moved only by the velocity the rotation action sets; gravity and
		// contacts don't move it.
		body.setType(BodyDef.BodyType.KinematicBody);

		FixtureDef platFixture = new FixtureDef();
		platFixture.friction = 0.0F;
		EdgeShape platShape = new EdgeShape();

		float hw = WorldScale.toWorld(getWidth()) / 2.0F;
		// One pixel above the box top; with a height of 108 this is toWorld(55).
		float y = WorldScale.toWorld(getHeight() / 2.0F + 1.0F);
		platShape.set(-hw, y, hw, y);

		// Collinear ghost vertices three half-widths out make Box2D treat the edge as part of a
		// longer flat line, so sliding bodies don't snag on its ends.
		platShape.setVertex0(-3.0F * hw, y);

		platShape.setVertex3(3.0F * hw, y);

		platFixture.shape = platShape;
		body.createFixture(platFixture).setUserData(this);
		// The fixture holds its own copy, so the native shape can be freed.
		platShape.dispose();

		platFixture = new FixtureDef();
		platFixture.friction = 0.0F;
		platShape = new EdgeShape();

		hw = WorldScale.toWorld(getWidth()) / 2.0F;
		// Mirror edge one pixel below the bottom, so the underside is also flat once the board
		// turns over.
		y = WorldScale.toWorld(-getHeight() / 2.0F - 1.0F);
		platShape.set(-hw, y, hw, y);

		platShape.setVertex0(-3.0F * hw, y);

		platShape.setVertex3(3.0F * hw, y);

		platFixture.shape = platShape;
		body.createFixture(platFixture).setUserData(this);
		platShape.dispose();
	}

	@Override
	public void a(float delta) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		super.a(delta);

		// The action returning true removes it, and the countdown then resumes from resetTime. At
		// delta ≈ 0.0167 the 3 s wait lasts about 180 frames.
		if (!hasActions()) {
			this.countdown -= delta;

			if (this.countdown <= 0.0F) {
				this.countdown = this.resetTime;
				startRotation();
			}
		}
	}

	private void startRotation() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		addAction(new com.badlogic.gdx.scenes.scene2d.Action() {
			float timeLeft = 1.0F;
			float targetAngle = 1.5707964F;

			{
				CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public boolean act(float delta) {
				CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

				// Radians to degrees; the angle is read before the new velocity is set.
				image.setRotation(body.getAngle() * 57.295776F);
				body.setAngularVelocity(this.targetAngle);
				// The decrement is a fixed 1/60 whatever delta is, so the action ends after about
				// 60 calls at π/2 rad/s.
				this.timeLeft -= 0.016666668F;
				if (this.timeLeft <= 0.0F) {
					// Without this the kinematic body would keep turning.
					body.setAngularVelocity(0.0F);
					return true;
				}
				// push the rider while the board turns
				if (RotatingBoard.this.rider != null) {
					// Applies -400 along x each tick and wakes the body if it sleeps.
					RotatingBoard.this.rider.body.applyForceToCenter(-400.0F, 0.0F, true);
				}
				return false;
			}
		});
	}

	@Override
	public void b(Collider other) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		// Any non-Player collider leaves rider unchanged.
		if (other.getType() == ObjectType.Player)
			this.rider = ((Player) other);
	}

	@Override
	public void c(Collider other) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		if (other.getType() == ObjectType.Player)
			this.rider = null;
	}
}
