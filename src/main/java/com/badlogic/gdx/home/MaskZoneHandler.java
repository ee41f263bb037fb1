/*
 * Handles contacts with a mask zone: a map layer is hidden when the contact begins and shown again
 * when it ends, unless the player is dead at that moment. The zone's target field selects which
 * layer of mapLayer is toggled.
 */
package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;

class MaskZoneHandler extends CollisionListener {

	private final GameLayer gameLayer;

	MaskZoneHandler(GameLayer gameLayer, ObjectType ... types) {
		super(types);
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void beginContact(Collidable a, Collidable b, Contact contact) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// b must be a mask zone's data; the types passed to the constructor must ensure this.
		com.badlogic.gdx.c.MapLevel.MaskZoneData maskZone = (com.badlogic.gdx.c.MapLevel.MaskZoneData) b;
		// The layer stays hidden until a matching endContact shows it again.
		gameLayer.mapLayer.hideLayer(maskZone.target);
	}

	@Override
	public void endContact(Collidable a, Collidable b, Contact contact) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// Skip while the player is dead
		if (gameLayer.player.isDead()) {
			return;
		}
		// This is the same unchecked cast as in beginContact, so b must be mask-zone data here
		// too.
		com.badlogic.gdx.c.MapLevel.MaskZoneData maskZone = (com.badlogic.gdx.c.MapLevel.MaskZoneData) b;
		gameLayer.mapLayer.showLayer(maskZone.target);
	}
}
