/*
 * Exposes scene helpers under short names, almost all by handing the call straight to an inherited
 * SceneTools method with the same arguments; loadAnimation goes to DialogFactory instead. run and
 * toAction let callers pass a callback or a RunnableAction wherever a plain scene2d Action is
 * expected.
 */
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
public class SceneUtils extends com.badlogic.gdx.w.SceneTools {
	/**
	 * Copied from the inherited defaultFilter once, when the class loads; assigning either field
	 * later leaves the other as it was.
	 */
	public static Texture.TextureFilter nearestFilter = defaultFilter;

	public static com.badlogic.gdx.scenes.scene2d.ui.Image loadImage(String name) {
		return newImage(name);
	}

	public static TextureRegion loadNearestSprite(String name) {
		return getRegion(name);
	}

	public static TextureRegion getGridCell(TextureRegion region, int columns, int rows, int column, int row) {
		return gridCell(region, columns, rows, column, row);
	}

	public static FrameAnimation loadAnimation(String name, int columns, int last, float frameDuration) {
		return DialogFactory.createAnimation(name, columns, last, frameDuration);
	}

	public static BitmapFont loadFont(String name) {
		return createFont(name);
	}

	public static void disableTouch(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		makeUntouchable(actor);
	}

	public static void enableTouch(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		makeTouchable(actor);
	}

	public static boolean bothZero(int first, int second) {
		return isOrigin(first, second);
	}

	public static com.badlogic.gdx.scenes.scene2d.ui.Image newFullScreenImage() {
		return newBlankImage();
	}

	public static void fillStage(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		sizeToStage(actor);
	}

	public static void sizeToPref(com.badlogic.gdx.scenes.scene2d.ui.Label label) {
		sizeToText(label);
	}

	public static com.badlogic.gdx.scenes.scene2d.Actor runAction(RunnableAction action) {
		return actorRunning(action);
	}

	/**
	 * No conversion happens: a RunnableAction already is an Action, so the same object comes back.
	 */
	public static Action toAction(RunnableAction action) {
		return action;
	}

	/**
	 * The returned action calls the captured callback every time its run method is invoked, and
	 * does nothing else.
	 */
	public static Action run(final Callback callback) {
		return new RunnableAction() {
			@Override
			public void run() {
				callback.call();
			}
		};
	}
}
