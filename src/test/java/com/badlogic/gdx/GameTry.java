package com.badlogic.gdx;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.badlogic.gdx.b.AndroidLauncher;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.q.ResourceManager;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The game as a player meets it, under Robolectric: the launcher activity started as Android
 * starts it, frames run on the main looper, touches and keys on the game view, and the screen
 * saved as a picture. Test classes using it run with {@code @Config(qualifiers = QUALIFIERS)}.
 */
public final class GameTry {
	/** A 1280 by 720 landscape screen: one pixel per unit of the game's stage. */
	public static final String QUALIFIERS = "w1280dp-h720dp-land-mdpi";

	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher activity;
	private final View view;

	private GameTry(ActivityController<AndroidLauncher> controller) {
		this.controller = controller;
		this.activity = controller.get();
		// view is null when no view's class name ends in GameView, and every touch and key call
		// then throws.
		this.view = findGameView(activity.getWindow().getDecorView());
	}

	/** Starts the launcher with the game's shared state cleared, and runs its first frames. */
	public static GameTry start() {
		// The shared static managers are disposed first, so state from an earlier test does not
		// leak into this launch.
		PopupManager.dispose();
		SoundManager.dispose();
		ResourceManager.dispose();
		GameTry game = new GameTry(Robolectric.buildActivity(AndroidLauncher.class).setup());
		// setup() takes the activity through create, start and resume. The 0.1 s of frames lets
		// the first frame run.
		game.frames(0.1f);
		return game;
	}

	/** Starts the game and waits out the splash screen. */
	public static GameTry startAtHome() {
		GameTry game = start();
		// This assumes the splash screen is over within these 3 seconds.
		game.frames(3);
		return game;
	}

	private static View findGameView(View view) {
		if (view.getClass().getName().endsWith("GameView")) return view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int k = 0; k < group.getChildCount(); k++) {
				View found = findGameView(group.getChildAt(k));
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Runs the game for this many seconds of frames. */
	public void frames(float seconds) {
		// Time advances in 16 ms steps. For example, 0.1 s gives 7 steps (t = 0 to 96), about 112
		// ms, so the run goes slightly over. Zero seconds gives no steps.
		long millis = (long) (seconds * 1000);
		for (long t = 0; t < millis; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	public void touchDown(float stageX, float stageY) {
		touch(MotionEvent.ACTION_DOWN, stageX, stageY);
	}

	public void touchUp(float stageX, float stageY) {
		touch(MotionEvent.ACTION_UP, stageX, stageY);
	}

	/** A tap at a point of the stage, and a few frames for what it starts. */
	public void tap(float stageX, float stageY) {
		touchDown(stageX, stageY);
		frames(0.05f);
		touchUp(stageX, stageY);
		frames(0.5f);
	}

	/** A drag from one point of the stage to another, over a third of a second. */
	public void drag(float fromX, float fromY, float toX, float toY) {
		touchDown(fromX, fromY);
		// Ten move events, 0.03 s apart, each a tenth further along. For example, from x 100 to x
		// 200, k = 3 sends x 130.
		for (int k = 1; k <= 10; k++) {
			frames(0.03f);
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * k / 10, fromY + (toY - fromY) * k / 10);
		}
		touchUp(toX, toY);
		frames(1);
	}

	/** A tap on the middle of an actor. */
	public void tap(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(point.x, point.y);
	}

	private void touch(int action, float stageX, float stageY) {
		long now = SystemClock.uptimeMillis();
		// Stage y grows upward and view y grows downward, so y is flipped. In a 1280 by 720 view,
		// stage (640, 720) maps to pixel (640, 0).
		float x = stageX * view.getWidth() / 1280f, y = (720 - stageY) * view.getHeight() / 720f;
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void keyDown(int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	public void keyUp(int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** A key pressed and let go, and a few frames for what it starts. */
	public void press(int keyCode) {
		keyDown(keyCode);
		frames(0.05f);
		keyUp(keyCode);
		frames(0.5f);
	}

	/** Saves the last frame drawn as a PNG picture. */
	public void save(File file) throws IOException {
		// getParentFile() is null for a bare file name, so the file needs a directory part.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			Gdx.graphics.getFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
