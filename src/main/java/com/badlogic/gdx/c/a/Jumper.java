/*
 * A static sensor box that stuns a player who touches it and launches them sideways. The Jumper is
 * 54x54 and hides itself when offscreen. It is built as a box in onReset. When a contact begins, b
 * checks that the collider is the player. It then adds an action that resets the player's jump
 * count and sets their velocity. The facingLeft flag picks both the sprite's mirroring and the
 * sign of the horizontal launch.
 */
package com.badlogic.gdx.c.a;

import app.runtime.guard.RuntimeFlag;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class Jumper extends PhysicsActor implements com.badlogic.gdx.j.ContactEntryListener {
	com.badlogic.gdx.scenes.scene2d.ui.Image image;

	float launchSpeedX = 500;
	float launchSpeedY = 400;

	boolean facingLeft;

	public Jumper (World world, boolean facingLeft) {
		super(world);
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);

		setSize(54, 54);

		objectType = com.badlogic.gdx.game.types.ObjectType.Jumper;

		addAction(new com.badlogic.gdx.a.HideOffscreenAction());

		image = com.badlogic.gdx.w.SceneTools.newImage("dialog/tanghuang.png");
		addActor(image);
		image.setSize(getWidth(), getHeight());

		this.facingLeft = facingLeft;
		// When the jumper faces right, the image is mirrored about its centre (alignment 1) so the
		// art matches the rightward launch in the action below.
		if (!facingLeft) {
			image.setOrigin(1);
			image.setScaleX(-1);

		}
	}

	public void onReset () {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		addBox(getX(), getY(), getWidth(), getHeight());
		// As a static sensor it reports contacts to b without pushing the player back itself.
		body.setType(BodyDef.BodyType.StaticBody);
		fixture.setSensor(true);
	}

	@Override
	public void b (com.badlogic.gdx.j.Collider other) {
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
		// Only players react; any other collider type is ignored.
		if (other.a() == com.badlogic.gdx.game.types.ObjectType.Player) {
			com.badlogic.gdx.game.player.Player player = (com.badlogic.gdx.game.player.Player)other;

			// The stun lasts 0.6, and the velocity change is done through an action on the player
			// rather than directly inside the contact callback.
			player.setStun(0.6f);
			player.addAction(new com.badlogic.gdx.action.RunnableAction(player) {
				{
					RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
				}

				@Override
				public void run() {
					RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
					com.badlogic.gdx.game.player.Player player = (com.badlogic.gdx.game.player.Player)target;

					// The jump count is set to 1 before the launch.
					player.getController().setJumpCount(1);

					float scale = 1f;
					// When player.isSpeedActive() is true, only the horizontal speed is boosted: 500 becomes
					// 750, while the vertical speed stays at 400.
					if (player.isSpeedActive()) scale = 1.5f;

					// launch sideways, away from the side the sprite faces
					if (!Jumper.this.facingLeft) {
						player.faceRight();
						// WorldScale.toWorld turns the scene-unit speeds into physics units; here
						// the speeds are (+500*scale, 400).
						player.getBody().setLinearVelocity(com.badlogic.gdx.helper.WorldScale.toWorld(Jumper.this.launchSpeedX * scale), com.badlogic.gdx.helper.WorldScale.toWorld(Jumper.this.launchSpeedY));
					} else {
						player.faceLeft();
						// The mirror case uses (-500*scale, 400).
						player.getBody().setLinearVelocity(com.badlogic.gdx.helper.WorldScale.toWorld(-Jumper.this.launchSpeedX * scale), com.badlogic.gdx.helper.WorldScale.toWorld(Jumper.this.launchSpeedY));
					}
				}
			});
		}
	}

	@Override
	public void c (com.badlogic.gdx.j.Collider other) {
		// The end of a contact needs no handling.
		RuntimeFlag.set(RuntimeFlag.isSet() ? 1 : 0);
	}
}
