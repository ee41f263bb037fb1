/*
 * A 50x58 trampoline whose inner Platform relays its contacts to the trampoline's b. The
 * press-and-rebound cycle is then driven from a(float) by the pressed and rising flags. onReset
 * must run before a(float), because it creates the bodies, records the platform's rest pose and
 * adds two side-wall fixtures. The spring animation and the two sounds mark the start and the end
 * of a bounce.
 */
package com.badlogic.gdx.c.a;

import app.runtime.guard.RuntimeFlag;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

/**
 * Trampoline: a static 15-unit-high base plus a separate kinematic platform that sinks when
 * landed on and then springs back.
 */
public class Trampoline extends PhysicsActor implements com.badlogic.gdx.j.ContactEntryListener {
	com.badlogic.gdx.widgets.FrameAnimation springAnimation;
	PhysicsActor platform;

	public Trampoline(World world) {
		super(world);
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);

		setSize(50, 58);

		com.badlogic.gdx.graphics.g2d.TextureRegion sheet = com.badlogic.gdx.w.SceneTools.getRegion("dialog/trampoline.png");
		com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureRegion> frames = new com.badlogic.gdx.utils.Array<>();
		// The sheet is one row of three cells, played as 0,1,2,1,0: a compress-and-release lasting
		// 5 x 0.1 = 0.5 s. It does not loop, stays attached and waits for a landing to start.
		frames.add(com.badlogic.gdx.w.SceneTools.gridCell(sheet, 1, 3, 0, 0));
		frames.add(com.badlogic.gdx.w.SceneTools.gridCell(sheet, 1, 3, 0, 1));
		frames.add(com.badlogic.gdx.w.SceneTools.gridCell(sheet, 1, 3, 0, 2));
		frames.add(com.badlogic.gdx.w.SceneTools.gridCell(sheet, 1, 3, 0, 1));
		frames.add(com.badlogic.gdx.w.SceneTools.gridCell(sheet, 1, 3, 0, 0));

		springAnimation = new com.badlogic.gdx.widgets.FrameAnimation();
		springAnimation.setFrames(frames, 0.1f);
		springAnimation.setLooping(false);
		springAnimation.setRemoveOnFinish(false);
		springAnimation.setPlaying(false);
		addActor(springAnimation);
		// The animation's centre is (25, 29 + 23) = (25, 52) inside the actor.
		springAnimation.setPosition(getWidth()/2, getHeight()/2 + 15 + 8, Align.center);

		addAction(new com.badlogic.gdx.a.HideOffscreenAction());

		objectType = com.badlogic.gdx.game.types.ObjectType.OtherPhysic;

		// The platform is a separate actor, not a child; its body does not exist until onReset.
		platform = new Platform(world);
		platform.setSize(50, 15);
	}

	float restX, restY;

	public void onReset() {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		addBox(getX(), getY(), getWidth(), 15);
		body.setType(BodyDef.BodyType.StaticBody);

		// The platform starts 43 units above the base's bottom (25 + 10 + 8).
		platform.setPosition(getX(), getY() + 25 + 10 + 8);
		platform.addBox(platform.getX(), platform.getY(), platform.getWidth(), platform.getHeight());
		platform.body.setType(BodyDef.BodyType.KinematicBody);
		// Zero friction means the moving platform does not drag anything sideways.
		platform.fixture.setFriction(0);

		// The rest pose is kept in body coordinates so the platform can be snapped back exactly
		// when the rebound ends.
		restX = platform.getBodyX();
		restY = platform.getBodyY();

		// side walls on the left and right edges
		FixtureDef fixtureDef = new FixtureDef();
		PolygonShape poly = new PolygonShape();
		// Each wall is a 10x100 box whose centre is ±25 (half the width) from the body origin at
		// height 29.
		poly.setAsBox(com.badlogic.gdx.helper.WorldScale.toWorld(5), com.badlogic.gdx.helper.WorldScale.toWorld(50), new Vector2(com.badlogic.gdx.helper.WorldScale.toWorld(-getWidth()/2), com.badlogic.gdx.helper.WorldScale.toWorld(getHeight()/2)), 0);
		fixtureDef.shape = poly;
		body.createFixture(fixtureDef).setUserData(this);
		poly.setAsBox(com.badlogic.gdx.helper.WorldScale.toWorld(5), com.badlogic.gdx.helper.WorldScale.toWorld(50), new Vector2(com.badlogic.gdx.helper.WorldScale.toWorld(getWidth()/2), com.badlogic.gdx.helper.WorldScale.toWorld(getHeight()/2)), 0);
		body.createFixture(fixtureDef).setUserData(this);
		// Box2D copies the shape into each fixture, so one PolygonShape serves both walls and is
		// disposed afterwards.
		poly.dispose();
	}

	@Override
	public boolean a (com.badlogic.gdx.j.Collider other) {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		switch (other.a()) {
			case PlayerBullet:
			case Bonus:
			case EnemyBullet:
			case EnemyMonster:
			case OnLandCheckSession:
				return true;
		}

		return false;
	}

	/**
	 * Both flags are false at rest. They are never both true, because b ignores players while
	 * rising and the press phase clears pressed when it sets rising.
	 */
	boolean pressed, rising;
	@Override
	public void b (com.badlogic.gdx.j.Collider other) {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		if (other.a() == com.badlogic.gdx.game.types.ObjectType.Player) {
			if (rising) return;

			// Only a landing counts: the player's y must be at or above the platform's top, so
			// side touches do nothing; !pressed stops a second press while one is running.
			if (((com.badlogic.gdx.game.player.Player)other).getY() >= platform.getY() + platform.getHeight() && !pressed) {
				springAnimation.restart();
				pressed = true;

				com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.trampolineSound);
			}
		}
	}

	@Override
	public void a(float delta) {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		platform.a(delta);
		super.a(delta);

		// press the platform down after a landing, then push it back to its rest position
		if (pressed) {
			// At rest the platform is at base+43, so distance is 43 - 58 + 20 = 5. The platform
			// sinks at 70 units/s until distance drops below 1, near base+38, and then rising
			// begins.
			float distance = platform.getY() - getHeight() + 20 - getY();
			if (distance > 0)
				platform.body.setLinearVelocity(0, -com.badlogic.gdx.helper.WorldScale.toWorld(70));

			if (distance < 1) {
				rising = true;
				pressed = false;
			}
		} else if (rising) {
			// At the bottom (base+38) distance is 58 - 38 = 20, which gives an upward speed of
			// 1200. The speed falls as the platform nears base+58, which can kick a player
			// standing on it.
			float distance = getY() + getHeight() - platform.getY();
			if (distance > 0)
				platform.body.setLinearVelocity(0, com.badlogic.gdx.helper.WorldScale.toWorld(60 * distance));

			if (distance < 1) {
				rising = false;
				// Once distance is below 1 the platform snaps back to its stored rest pose with
				// zero velocity, which ends the cycle.
				platform.body.setTransform(restX, restY, 0);
				platform.body.setLinearVelocity(0, 0);

				com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.trampolineJumpSound);
			}
		}
	}

	@Override
	public void c (com.badlogic.gdx.j.Collider other) {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
	}

	/**
	 * A kinematic top surface that also accepts Player in a. It forwards each contact start and
	 * end to the enclosing trampoline, so a landing on it reaches the press check in b.
	 */
	public class Platform extends PhysicsActor implements com.badlogic.gdx.j.ContactEntryListener {
		public Platform (World world) {
			super(world);
			RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);

			objectType = com.badlogic.gdx.game.types.ObjectType.OtherPhysic;
		}

		@Override
		public boolean a (com.badlogic.gdx.j.Collider other) {
			RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
			switch (other.a()) {
				case PlayerBullet:
				case Bonus:
				case EnemyBullet:
				case EnemyMonster:
				case OnLandCheckSession:
				case Player:
					return true;
			}

			return false;
		}

		@Override
		public void b(com.badlogic.gdx.j.Collider other) {
			RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
			Trampoline.this.b(other);
		}

		@Override
		public void c(com.badlogic.gdx.j.Collider other) {
			RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
			Trampoline.this.c(other);
		}
	}
}
