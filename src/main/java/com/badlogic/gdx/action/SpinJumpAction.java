package com.badlogic.gdx.action;

import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Throws its actor up and lets it fall under the world's gravity while it spins, as a defeated
 * character leaves the level; done once the actor has fallen yLimit below where it started.
 * Speeds are given in tens of pixels a second, so 70 is the player's own 700 px/s jump.
 */
public class SpinJumpAction extends Action {
	static final float SPEED_UNIT = 10f;

	float vx;
	float vy;
	final float yLimit;
	final float spin;
	boolean started;
	float startY;

	public SpinJumpAction(float vx, float vy, float yLimit) {
		this(vx, vy, yLimit, 0f);
	}

	/** yLimit is negative (how far below the start it ends); spin is in degrees a second. */
	public SpinJumpAction(float vx, float vy, float yLimit, float spin) {
		// E.g. vy 40 is stored as 400 px/s.
		this.vx = vx * SPEED_UNIT;
		this.vy = vy * SPEED_UNIT;
		this.yLimit = yLimit;
		this.spin = spin;
	}

	@Override
	public boolean act(float delta) {
		// With no actor it ends at once.
		if (getActor() == null) {
			return true;
		}
		if (!started) {
			started = true;
			startY = getActor().getY();
			// Spins about its centre.
			getActor().setOrigin(1);
		}
		getActor().moveBy(vx * delta, vy * delta);
		getActor().setRotation(getActor().getRotation() + spin * delta);
		vy += WorldScale.toPixels(WorldScale.gravity) * delta;
		// Done only while falling and at or below startY + yLimit; e.g. yLimit -100 ends 100 px
		// under the start.
		return vy < 0 && getActor().getY() <= startY + yLimit;
	}
}
