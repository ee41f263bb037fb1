package com.badlogic.gdx.a;

import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Keeps a map element hidden while it is more than a tile beyond the camera's view, so only what
 * can be seen is drawn; it never ends.
 */
public class a_2 extends com.badlogic.gdx.scenes.scene2d.Action {
	@Override
	public boolean act(float delta) {
		Actor actor = getActor();
		com.badlogic.gdx.graphics.OrthographicCamera camera = GameState.camera;
		if (actor == null || camera == null) {
			return false;
		}
		// The camera looks at the stage in the same pixels the elements are placed in.
		float halfW = camera.j * camera.zoom / 2 + actor.getWidth() + 54;
		float halfH = camera.k * camera.zoom / 2 + actor.getHeight() + 54;
		float dx = actor.getX() + actor.getWidth() / 2 - camera.a_5.a_5;
		float dy = actor.getY() + actor.getHeight() / 2 - camera.a_5.b;
		actor.setVisible(Math.abs(dx) < halfW && Math.abs(dy) < halfH);
		return false;
	}
}
