/*
 * Starts the game under Robolectric with native graphics, then taps, presses and advances frames
 * on the home screen. Checks read PopupManager's top screen and its visible children, SaveData and
 * started intents. SaveData persists across startAtHome calls within one test, which the tests use
 * to check state that survives a restart.
 */
package com.badlogic.gdx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.GameTry;
import com.badlogic.gdx.dialog.RewardAdButton;
import com.badlogic.gdx.dialogs.ExitDialog;
import com.badlogic.gdx.dialogs.PurchaseDialog;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start and the home screen's controls, used as a player uses them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = GameTry.QUALIFIERS)
public class HomeScreenTest {
	/**
	 * Returns the first visible child of the top popup that is an instance of the type, or null.
	 * Hidden children are skipped, so a dialog closed by hiding counts as absent.
	 */
	private static <T> T child(Class<T> type) {
		for (Actor actor : PopupManager.peek().getChildren()) {
			if (type.isInstance(actor) && actor.isVisible()) return type.cast(actor);
		}
		return null;
	}

	@Test
	public void launcherShowsSplashThenHomeScreen() {
		GameTry game = GameTry.start();
		SplashScreen splash = (SplashScreen) PopupManager.peek();
		game.frames(3);
		// After 3 s the progress bar spans the full 1280 width and home is on top.
		assertEquals(1280, splash.progressBar.getWidth(), 1);
		assertTrue(PopupManager.peek() instanceof HomeScreen);
		// The integrity check has finished the activity; frames go on behind it.
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void aRegionNameWithoutExtensionFallsBackAndAFadedSpriteKeepsTheBatchColour() {
		GameTry.startAtHome();
		// A name without an extension that matches no image must still yield a region, not null.
		assertTrue(com.badlogic.gdx.q.ResourceManager.getRegion("dialog/no_such_image") != null);
		com.badlogic.gdx.graphics.g2d.Batch batch = new com.badlogic.gdx.graphics.g2d.Batch();
		com.badlogic.gdx.widgets.FrameAnimation faded = new com.badlogic.gdx.widgets.FrameAnimation();
		faded.setColor(new com.badlogic.gdx.graphics.Color(1, 1, 1, 0.5f));
		com.badlogic.gdx.helper.SpriteDrawer.drawSprite(batch, 1, com.badlogic.gdx.q.ResourceManager.getRegion("dialog/btn_close.png"), faded);
		// Drawing a half-faded sprite must leave the batch alpha at 1, so later draws are not
		// faded.
		assertEquals(1, batch.getColor().a, 0);
	}

	@Test
	public void playOpensTheMapScreen() {
		GameTry game = GameTry.startAtHome();
		game.tap(652, 235);
		assertTrue(PopupManager.peek() instanceof MapScreen);
	}

	@Test
	public void musicSwitchedOffStaysOffAfterARestart() {
		// (1145, 665) is the music switch. Only music goes off, and after a restart, playing the
		// menu music must not start it.
		GameTry.startAtHome().tap(1145, 665);
		assertFalse(SaveData.get().musicOn);
		assertTrue(SaveData.get().soundOn);
		GameTry.startAtHome();
		assertFalse(SaveData.get().musicOn);
		assertFalse(((Audio.DeviceMusic) SoundManager.playMusic(SoundPaths.menuMusic)).playing);
	}

	@Test
	public void backOpensTheExitPromptAndItsCloseReturns() {
		GameTry game = GameTry.startAtHome();
		game.press(KeyEvent.KEYCODE_BACK);
		assertTrue(child(ExitDialog.class) != null);
		// (860, 470) closes the exit prompt and leaves home on top.
		game.tap(860, 470);
		assertEquals(null, child(ExitDialog.class));
		assertTrue(PopupManager.peek() instanceof HomeScreen);
	}

	@Test
	public void watchedVideoPaysAHundredDiamonds() {
		GameTry game = GameTry.startAtHome();
		// (1220, 361) is the upper ad button. Within 2 s the watched video pays 100 diamonds,
		// starting from 0.
		game.tap(1220, 361);
		game.frames(2);
		assertEquals(100, SaveData.getItem(ItemType.Diamond).getIntValue());
	}

	@Test
	public void lowerAdButtonOpensTheGamesStorePage() {
		GameTry game = GameTry.startAtHome();
		game.tap(1220, 246);
		Intent store = shadowOf(game.activity).getNextStartedActivity();
		assertEquals("market://details?id=" + game.activity.getPackageName(), store.getDataString());
	}

	@Test
	public void adButtonsGoOnceAdsAreRemoved() {
		GameTry game = GameTry.startAtHome();
		assertTrue(child(RewardAdButton.class) != null);
		// Setting adFree and running one frame must remove the reward button while home stays on
		// top.
		SaveData.get().adFree = true;
		game.frames(0.1f);
		assertTrue(PopupManager.peek() instanceof HomeScreen);
		assertEquals(null, child(RewardAdButton.class));
	}

	@Test
	public void purchaseOfferShowsOncePerRun() {
		GameTry.startAtHome();
		// Stores 1 under key 1 and saves, then restarts so the offer is decided at startup.
		SaveData.get().values.put(1, 1);
		SaveData.save();
		GameTry game = GameTry.startAtHome();
		assertTrue(child(PurchaseDialog.class) != null);
		game.tap(840, 515);
		assertEquals(null, child(PurchaseDialog.class));
		// Goes to the map and back. The offer must not reappear within the same run.
		game.tap(652, 235);
		game.press(KeyEvent.KEYCODE_BACK);
		game.frames(1);
		assertTrue(PopupManager.peek() instanceof HomeScreen);
		assertEquals(null, child(PurchaseDialog.class));
	}
}
