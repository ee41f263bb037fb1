package com.badlogic.gdx.c.a;

import app.runtime.guard.RuntimeFlag;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class Jumper extends PhysicsActor implements com.badlogic.gdx.j.ContactEntryListener {
	com.badlogic.gdx.scenes.scene2d.ui.Image d;

	float b = 500;
	float c = 400;

	boolean a_7;

	/**
	 * The facingLeft value both mirrors the sprite and chooses the launch direction on contact.
	 */
	public Jumper (World world, boolean facingLeft) {
		super(world);
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);

		setSize(54, 54);

		objectType = com.badlogic.gdx.game.types.ObjectType.Jumper;

		addAction(new com.badlogic.gdx.a.HideOffscreenAction());

		d = com.badlogic.gdx.w.l.c("dialog/tanghuang.png");
		addActor(d);
		d.setSize(getWidth(), getHeight());

		this.a_7 = facingLeft;
		// The art faces left, so any other direction mirrors it horizontally with a negative x
		// scale.
		if (!facingLeft) {
			d.setOrigin(1);
			d.setScaleX(-1);

		}
	}

	public void e () {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		addBox(getX(), getY(), getWidth(), getHeight());
		// The jumper stays fixed in place.
		body.setType(BodyDef.BodyType.StaticBody);
		fixture.setSensor(true);
	}

	@Override
	public void b (com.badlogic.gdx.j.Collider other) {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		if (other.a() == com.badlogic.gdx.game.types.ObjectType.Player) {
			com.badlogic.gdx.game.player.Player player = (com.badlogic.gdx.game.player.Player)other;

			player.setStun(0.6f);
			// The launch is queued as an action on the player rather than applied directly inside
			// the contact callback.
			player.addAction(new com.badlogic.gdx.action.RunnableAction(player) {
				{
					RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
				}

				@Override
				public void run() {
					RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
					com.badlogic.gdx.game.player.Player player = (com.badlogic.gdx.game.player.Player)target;

					player.getController().setJumpCount(1);

					float scale = 1f;
					// When player.r() is true, only the horizontal speed is boosted: 500 becomes
					// 750, while the vertical speed stays at 400.
					if (player.isSpeedActive()) scale = 1.5f;

					// launch sideways, away from the side the sprite faces
					if (!Jumper.this.a_7) {
						player.faceRight();
						player.getBody().setLinearVelocity(com.badlogic.gdx.helper.WorldScale.toWorld(Jumper.this.b * scale), com.badlogic.gdx.helper.WorldScale.toWorld(Jumper.this.c));
					} else {
						player.faceLeft();
						player.getBody().setLinearVelocity(com.badlogic.gdx.helper.WorldScale.toWorld(-Jumper.this.b * scale), com.badlogic.gdx.helper.WorldScale.toWorld(Jumper.this.c));
					}
				}
			});
		}
	}

	@Override
	public void c (com.badlogic.gdx.j.Collider other) {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
	}

	/** Builds the jumper's body where it stands. */
	public void onReset() {
		e();
	}
}
