package com.badlogic.gdx.helper;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.widgets.FrameAnimation;

/**
 * Scene helpers: images and regions from the resources, grid cells, touch, sizing and actors
 * that run one action.
 */
public class SceneUtils extends com.badlogic.gdx.w.l {
	public static Texture.TextureFilter nearestFilter = a_5;

	public static com.badlogic.gdx.scenes.scene2d.ui.Image loadImage(String name) {
		return c(name);
	}

	public static TextureRegion loadNearestSprite(String name) {
		return b(name);
	}

	public static TextureRegion getGridCell(TextureRegion region, int columns, int rows, int column, int row) {
		return a(region, columns, rows, column, row);
	}

	public static FrameAnimation loadAnimation(String name, int columns, int last, float frameDuration) {
		return DialogFactory.createAnimation(name, columns, last, frameDuration);
	}

	public static BitmapFont loadFont(String name) {
		return a(name);
	}

	public static void disableTouch(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		b(actor);
	}

	public static void enableTouch(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		c(actor);
	}

	public static boolean bothZero(int first, int second) {
		return a(first, second);
	}

	public static com.badlogic.gdx.scenes.scene2d.ui.Image newFullScreenImage() {
		return a();
	}

	public static void fillStage(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		a(actor);
	}

	public static void sizeToPref(com.badlogic.gdx.scenes.scene2d.ui.Label label) {
		a(label);
	}

	public static com.badlogic.gdx.scenes.scene2d.Actor runAction(RunnableAction action) {
		return a(action);
	}

	public static Action toAction(RunnableAction action) {
		return action;
	}

	public static Action run(final Callback callback) {
		return new RunnableAction() {
			@Override
			public void run() {
				callback.call();
			}
		};
	}
}
