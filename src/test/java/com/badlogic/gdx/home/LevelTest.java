package com.badlogic.gdx.home;

import static org.junit.Assert.fail;

import com.badlogic.gdx.GameTry;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the tests of a level share: opening it as a player does, and finding its actors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameTry.QUALIFIERS)
public abstract class LevelTest {
	protected GameTry game;
	protected GameLayer level;

	/** The game at home, the guide seen before unless asked, the levels up to starred won. */
	protected void startAtHome(boolean guideSeen, int starred) {
		// A fresh game each call; the guide flag and stars are saved before any level opens.
		game = GameTry.startAtHome();
		if (guideSeen) SaveData.get().putString("userGuide_saveCheck", "false");
		// Levels 1 to starred get one star each; 0 stars none.
		for (int k = 1; k <= starred; k++) SaveData.get().setStars(k, 1);
		SaveData.save();
	}

	/** Play, the first map, the level button at (x, y) and the item shop's Start. */
	protected void openFromPanel(float x, float y) {
		game.tap(652, 235);
		game.frames(1);
		game.tap(640, 360);
		game.tap(x, y);
		startLevel();
	}

	/** The item shop's Start, for a level chosen without the panel. */
	protected void play(int number) {
		startAtHome(true, 0);
		GameState.currentLevel = number;
		// Opens the item shop for currentLevel directly, skipping the panel; half a second lets it
		// appear before Start.
		ItemShopDialog.getInstance();
		game.frames(0.5f);
		startLevel();
	}

	private void startLevel() {
		game.tap(1193, 155);
		game.frames(0.5f);
		// Half a second after Start, the level is the top popup.
		level = (GameLayer) PopupManager.peek();
	}

	protected <T> T find(Class<T> type) {
		for (Actor actor : level.stageGroup.getChildren()) {
			if (type.isInstance(actor)) return type.cast(actor);
		}
		// fail throws, so the null return is never reached.
		fail("no " + type.getSimpleName() + " in the level");
		return null;
	}

	/** Puts the player at a point of the level. */
	protected void dropAt(float x, float y) {
		level.player.setPosition(x, y);
		// The body is rebuilt at the new point; every move in these tests pairs the two calls.
		level.player.createBody();
	}
}
