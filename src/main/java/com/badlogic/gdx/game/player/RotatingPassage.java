/*
 * Builds a rotating passage from two kinematic gate bodies that share one pivot at the passage's
 * center and spin together with the image. positionChanged keeps both gates on that center. The
 * passage must therefore be positioned before createBody, which builds one gate with its bar at
 * the top and the other with its bar at the bottom. a(float) runs a wait-then-rotate cycle: the
 * rotation action gives both bodies the same angular velocity and pushes the tracked player. The
 * player field is shared, and the b and c callbacks of both gates write to it.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.c.a.PhysicsActor;
import shield.runtime.guard.CallGuard;
import com.badlogic.gdx.j.Collider;
import com.badlogic.gdx.j.ContactEntryListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.helper.SceneUtils;

public class RotatingPassage extends PhysicsActor {
	com.badlogic.gdx.scenes.scene2d.ui.Image image;
	/**
	 * This gate gets the top bar and edges; rightGate gets the bottom ones.
	 */
	Gate leftGate;
	Gate rightGate;
	float startDelay = 1.0F;
	float resetTime = 3.0F;
	float countdown;
	/**
	 * Set by either gate's b and cleared by either gate's c; read by the rotation action.
	 */
	Player player;

	public RotatingPassage(World world) {
		super(world);

		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		setSize(108.0F, 108.0F);

		image = SceneUtils.loadImage("dialog/tongdao.png");
		addActor(this.image);
		image.setSize(getWidth(), getHeight());
		image.setOrigin(1);

		leftGate = new Gate(world);
		rightGate = new Gate(world);

		addActor((com.badlogic.gdx.scenes.scene2d.Actor) leftGate);
		addActor((com.badlogic.gdx.scenes.scene2d.Actor) rightGate);

		this.countdown = this.resetTime;
	}

	@Override
	public void positionChanged() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		// Both gates receive the same pivot, so their bars stay on opposite sides as they turn
		// together.
		leftGate.setCenter(getX() + getWidth() / 2.0F, getY() + getHeight() / 2.0F);
		rightGate.setCenter(getX() + getWidth() / 2.0F, getY() + getHeight() / 2.0F);
	}

	public void createBody() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		// buildShapes reads each gate's position, so positionChanged must already have placed
		// them.
		leftGate.buildShapes(true);
		rightGate.buildShapes(false);
	}

	@Override
	public void a(float delta) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		super.a(delta);

		// The 3 s countdown is paused while the rotation action is queued and restarts from
		// resetTime afterwards.
		if (!hasActions()) {
			this.countdown -= delta;

			if (this.countdown <= 0.0F) {
				this.countdown = this.resetTime;
				startRotation();
			}
		}
	}

	/**
	 * Snaps the image and both bodies to an angle with no animation, keeping their positions; 90
	 * becomes about 1.5708 rad.
	 */
	public void rotate(float degrees) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		this.image.setRotation(degrees);

		Body leftBody = this.leftGate.body;
		float posX = this.leftGate.body.getPosition().x;
		float posY = this.leftGate.body.getPosition().y;
		// degrees to radians
		float radians = degrees * 0.017453292F;
		leftBody.setTransform(posX, posY, radians);
		this.rightGate.body.setTransform(this.rightGate.body.getPosition().x, this.rightGate.body.getPosition().y, radians);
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

				// The image follows the left gate; because the velocities match, the right gate's
				// angle is the same.
				image.setRotation(leftGate.body.getAngle() * 57.295776F);
				leftGate.body.setAngularVelocity(this.targetAngle);
				// Equal angular velocities keep the two gates rigidly aligned.
				rightGate.body.setAngularVelocity(this.targetAngle);
				// The fixed 1/60 step ends the action after about 60 calls, whatever delta is.
				this.timeLeft -= 0.016666668F;
				if (this.timeLeft <= 0.0F) {
					// Both bodies must be stopped, or the kinematic gates keep spinning.
					leftGate.body.setAngularVelocity(0.0F);
					rightGate.body.setAngularVelocity(0.0F);
					return true;
				}
				// push the player standing on the gate while it turns
				if (player != null) {
					player.body.applyForceToCenter(-400.0F, 0.0F, true);
				}
				return false;
			}
		});
	}

	/**
	 * One half of the passage: a kinematic body with a bar 13 px thick and two flat edges. It
	 * reports player contact to the enclosing passage.
	 */
	public class Gate extends PhysicsActor implements ContactEntryListener {
		public Gate(World world) {
			super(world);
			CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

			setSize(108.0F, 108.0F);
			this.objectType = com.badlogic.gdx.game.types.ObjectType.OtherPhysic;
		}

		/**
		 * Puts the gate's pivot at (x, y): buildShapes builds the body with its origin at the gate's
		 * position and its bars placed around that origin.
		 */
		public void setCenter(float x, float y) {
			setPosition(x, y);
		}

		public void buildShapes(boolean lineDir) {
			CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

			// These are the centers of a 13 px band flush with the top or bottom of the 108
			// square: 54 - 6.5 = 47.5 px, or -47.5 px.
			float topY = WorldScale.toWorld(getHeight() / 2.0F - 6.5F);
			float underY = WorldScale.toWorld(-getHeight() / 2.0F + 6.5F);
			addRotatedBox(getX(), getY(), getWidth(), 13.0F, new Vector2(0.0F, lineDir ? topY : underY), 0.0F);
			body.setType(BodyDef.BodyType.KinematicBody);
			// For the top gate the bar spans 41 to 54 px. The edges sit one pixel outside it, at
			// 55 px above the bar and at 40 px beneath its lower face.
			if (lineDir) {
				FixtureDef platFixture = new FixtureDef();
				platFixture.friction = 0.0F;
				EdgeShape platShape = new EdgeShape();

				float hw = WorldScale.toWorld(getWidth()) / 2.0F;
				float y = WorldScale.toWorld(getHeight() / 2.0F + 1.0F);
				platShape.set(-hw, y, hw, y);

				// Ghost vertices here work as on the board: the edge joins smoothly into a longer
				// line.
				platShape.setVertex0(-3.0F * hw, y);

				platShape.setVertex3(3.0F * hw, y);

				platFixture.shape = platShape;
				body.createFixture(platFixture).setUserData(this);
				// The fixture keeps its own copy of the shape.
				platShape.dispose();

				platFixture = new FixtureDef();
				platFixture.friction = 0.0F;
				platShape = new EdgeShape();

				hw = WorldScale.toWorld(getWidth()) / 2.0F;
				y = WorldScale.toWorld(getHeight() / 2.0F - 14.0F);
				platShape.set(-hw, y, hw, y);

				platShape.setVertex0(-3.0F * hw, y);

				platShape.setVertex3(3.0F * hw, y);

				platFixture.shape = platShape;
				body.createFixture(platFixture).setUserData(this);
				platShape.dispose();
			} else {
				// The bottom gate mirrors this: its bar spans -54 to -41 px, with edges at -55 and
				// -40.
				FixtureDef platFixture = new FixtureDef();
				platFixture.friction = 0.0F;
				EdgeShape platShape = new EdgeShape();

				float hw = WorldScale.toWorld(getWidth()) / 2.0F;
				float y = WorldScale.toWorld(-getHeight() / 2.0F - 1.0F);
				platShape.set(-hw, y, hw, y);

				platShape.setVertex0(-3.0F * hw, y);

				platShape.setVertex3(3.0F * hw, y);

				platFixture.shape = platShape;
				body.createFixture(platFixture).setUserData(this);
				platShape.dispose();

				platFixture = new FixtureDef();
				platFixture.friction = 0.0F;
				platShape = new EdgeShape();

				hw = WorldScale.toWorld(getWidth()) / 2.0F;
				y = WorldScale.toWorld(-getHeight() / 2.0F + 14.0F);
				platShape.set(-hw, y, hw, y);

				platShape.setVertex0(-3.0F * hw, y);

				platShape.setVertex3(3.0F * hw, y);

				platFixture.shape = platShape;
				body.createFixture(platFixture).setUserData(this);
				platShape.dispose();
			}
		}

		@Override
		public void b(Collider other) {
			CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

			if (other.getType() == com.badlogic.gdx.game.types.ObjectType.Player) {
				Player player = (Player) other;

				// Both gates write this one field, so whichever gate reported last decides its
				// value.
				RotatingPassage.this.player = player;
			}
		}

		@Override
		public void c(Collider other) {
			CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

			if (other.getType() == com.badlogic.gdx.game.types.ObjectType.Player) {
				// A c call on either gate clears the player for the whole passage.
				RotatingPassage.this.player = null;
			}
		}
	}
}
