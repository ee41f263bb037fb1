/*
 * A platform that crumbles after the player lands on top and later rebuilds itself. createBody
 * builds a static box plus a top edge and resets the timer and frames. While triggered, a(delta)
 * spends crumbleTime, shows one of three frames, then removes the body and starts respawnTimer.
 * Only while triggered is false does respawnTimer count down and call createBody again. b sets
 * triggered and c clears it.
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
import com.badlogic.gdx.helper.WorldScale;

public class CrumblingPlatform extends PhysicsActor implements ContactEntryListener {
	com.badlogic.gdx.scenes.scene2d.ui.Image[] frames;
	float totalCrumbleTime;
	float crumbleTime;
	float respawnTime;
	float respawnTimer;
	boolean triggered;

	public void createBody() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		addBox(getX(), getY(), getWidth(), getHeight());
		fixture.setFriction(0.0F);

		body.setType(BodyDef.BodyType.StaticBody);

		FixtureDef platFixture = new FixtureDef();
		platFixture.friction = 0.0F;
		EdgeShape platShape = new EdgeShape();

		// Both values are in world units: hw is half the width, and y is half of the height plus
		// two pixels, so the edge sits one pixel higher than half the box height.
		float hw = WorldScale.toWorld(getWidth()) / 2.0F;
		float y = WorldScale.toWorld(getHeight() + 2.0F) / 2.0F;
		platShape.set(-hw, y, hw, y);

		// Ghost vertices three half-widths out let Box2D treat the edge as part of a longer line,
		// so bodies slide smoothly over its ends.
		platShape.setVertex0(-3.0F * hw, y);

		platShape.setVertex3(3.0F * hw, y);

		platFixture.shape = platShape;
		body.createFixture(platFixture).setUserData(this);
		platShape.dispose();

		this.crumbleTime = this.totalCrumbleTime;

		// frames needs at least one entry here and at least three for a(delta).
		this.frames[0].setVisible(true);
		for (int i = 1; i < this.frames.length; i++)
			this.frames[i].setVisible(false);
	}

	@Override
	public void a(float delta) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		super.a(delta);

		if (this.triggered) {
			this.crumbleTime -= delta;
			// With totalCrumbleTime 3, frame 0 shows while more than 2 remains, frame 1 while more
			// than 1 remains, and frame 2 until it runs out.
			if (this.crumbleTime > this.totalCrumbleTime / 3.0F * 2.0F) {
				this.frames[0].setVisible(true);
				this.frames[1].setVisible(false);
				this.frames[2].setVisible(false);
			} else if (this.crumbleTime > this.totalCrumbleTime / 3.0F) {
				this.frames[0].setVisible(false);
				this.frames[1].setVisible(true);
				this.frames[2].setVisible(false);
			} else if (this.crumbleTime > 0.0F) {
				this.frames[0].setVisible(false);
				this.frames[1].setVisible(false);
				this.frames[2].setVisible(true);
			} else {
				this.frames[0].setVisible(false);
				this.frames[1].setVisible(false);
				this.frames[2].setVisible(false);
				destroyBody();
				this.respawnTimer = this.respawnTime;
			}
		} else if (this.crumbleTime <= 0.0F) {
			this.respawnTimer -= delta;
			if (this.respawnTimer <= 0.0F)
				createBody();
		}
	}

	@Override
	public void b(Collider other) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		// only a player landing on top starts the crumble
		if (other.getType() == ObjectType.Player) {
			// The player counts as on top if its bottom is at or above the top or less than a
			// pixel below it. For a top at 200, a y of 199.5 counts and 199 does not.
			if ((other.getBounds().getY() >= getY() + getHeight())
			|| (getY() + getHeight() - other.getBounds().getY() < 1.0F)) {
				if (!this.triggered)
					this.triggered = true;
			}
		}
	}

	@Override
	public void c(Collider other) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		if ((other.getType() == ObjectType.Player) && (this.triggered))
			this.triggered = false;
	}

	protected CrumblingPlatform() {
		super(null);
	}
}
