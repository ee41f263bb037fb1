package com.badlogic.gdx.a;

import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Keeps a map element hidden while it is more than a tile beyond the camera's view, so only what
 * can be seen is drawn; it never ends.
 */
public class HideOffscreenAction extends com.badlogic.gdx.scenes.scene2d.Action {
	@Override
	public boolean act(float delta) {
		Actor actor = getActor();
		com.badlogic.gdx.graphics.OrthographicCamera camera = GameState.camera;
		// With no actor or camera it changes nothing and keeps running.
		if (actor == null || camera == null) {
			return false;
		}
		// The camera looks at the stage in the same pixels the elements are placed in.
		float halfW = camera.viewportWidth * camera.zoom / 2 + actor.getWidth() + 54;
		float halfH = camera.viewportHeight * camera.zoom / 2 + actor.getHeight() + 54;
		float dx = actor.getX() + actor.getWidth() / 2 - camera.position.x;
		float dy = actor.getY() + actor.getHeight() / 2 - camera.position.y;
		actor.setVisible(Math.abs(dx) < halfW && Math.abs(dy) < halfH);
		return false;
	}
}
