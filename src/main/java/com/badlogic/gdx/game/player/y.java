package com.badlogic.gdx.game.player;

import shield.runtime.guard.CallGuard;
import com.badlogic.gdx.game.b_2;
import com.badlogic.gdx.j.c.a_2;
import com.badlogic.gdx.game.f;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.helper.h;
import com.badlogic.gdx.helper.l;

public class y extends q implements f {
	com.badlogic.gdx.v.a.b.b_2 image;
	float startDelay = 1.0F;
	float resetTime = 3.0F;
	float countdown;
	t rider;

	public y(World world) {
		super(world);
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		a(108.0F, 108.0F);

		this.physicType = a_2.OtherPhysic;

		image = l.loadImage("dialog/zhuandongdangban.png");
		a(this.image);
		image.a(n_(), q_());
		image.f(1);

		this.countdown = this.resetTime;
	}

	public void onReset() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		addBox(l_(), m_(), n_(), q_());
		fixture.b(0.0F);

		body.setType(BodyDef.BodyType.KinematicBody);

		FixtureDef platFixture = new FixtureDef();
		platFixture.b = 0.0F;
		EdgeShape platShape = new EdgeShape();

		float hw = h.toWorld(n_()) / 2.0F;
		float y = h.toWorld(q_() / 2.0F + 1.0F);
		platShape.set(-hw, y, hw, y);

		platShape.a(-3.0F * hw, y);

		platShape.b(3.0F * hw, y);

		platFixture.shape = platShape;
		body.createFixture(platFixture).setUserData(this);
		platShape.c();

		platFixture = new FixtureDef();
		platFixture.b = 0.0F;
		platShape = new EdgeShape();

		hw = h.toWorld(n_()) / 2.0F;
		y = h.toWorld(-q_() / 2.0F - 1.0F);
		platShape.set(-hw, y, hw, y);

		platShape.a(-3.0F * hw, y);

		platShape.b(3.0F * hw, y);

		platFixture.shape = platShape;
		body.createFixture(platFixture).setUserData(this);
		platShape.c();
	}

	@Override
	public void a(float delta) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		super.a(delta);

		if (!af()) {
			this.countdown -= delta;

			if (this.countdown <= 0.0F) {
				this.countdown = this.resetTime;
				startRotation();
			}
		}
	}

	private void startRotation() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		a(new com.badlogic.gdx.v.a.a_2() {
			float timeLeft = 1.0F;
			float targetAngle = 1.5707964F;

			{
				CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public boolean a(float delta) {
				CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

				image.p(body.c() * 57.295776F);
				body.a(this.targetAngle);
				this.timeLeft -= 0.016666668F;
				if (this.timeLeft <= 0.0F) {
					body.a(0.0F);
					return true;
				}
				// push the rider while the board turns
				if (y.this.rider != null) {
					y.this.rider.body.applyForceToCenter(-400.0F, 0.0F, true);
				}
				return false;
			}
		});
	}

	@Override
	public void onEntered(b_2 other) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		if (other.getEntity() == a_2.Player)
			this.rider = ((t) other);
	}

	@Override
	public void onLeft(b_2 other) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		if (other.getEntity() == a_2.Player)
			this.rider = null;
	}
}
