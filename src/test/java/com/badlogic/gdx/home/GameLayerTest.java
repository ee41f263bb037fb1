/*
 * Plays levels 1 and 6 through the UI as a player would: start at home through the inherited
 * helpers, open a level from the panel, then drive keys, screen taps and frame steps. Assertions
 * read GameState, SaveData, the level's flags and dialogs, and PopupManager's top entry to tell
 * which screen or dialog is showing.
 */
package com.badlogic.gdx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.level.config.StarConfig;
import com.badlogic.gdx.manager.ConfigLoader;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.q.PopupManager;
import org.junit.Test;

/** Playing a level: controls, HUD, pause, winning and losing, as a player does them. */
public class GameLayerTest extends LevelTest {
	/**
	 * libGDX key codes: 32 is D (run right) and 39 is K (jump).
	 */
	private static final int KEY_D = 32, KEY_K = 39;

	/** Home, Play, the first map, level 1 and Start, with the guide seen before unless asked. */
	private void playLevelOne(boolean guideSeen) {
		// The second argument is the number of levels already starred, 0 here and 5 for level six.
		startAtHome(guideSeen, 0);
		// (341, 570) is level 1's cell in the panel; level 6's is (341, 455).
		openFromPanel(341, 570);
	}

	/** Holds right, jumping over the gap and the bricks of level 1, for at most this long. */
	private void runRight(float seconds) {
		game.keyDown(KEY_D);
		int jumps = 0;
		// x positions past which a jump is pressed, each once and in order.
		float[] jumpAt = {595, 1300, 1440};
		// Steps at 0.016 s, about 60 frames a second, and stops early once the level is finished.
		// keyUp runs either way.
		for (float t = 0; t < seconds && !level.levelFinished; t += 0.016f) {
			game.frames(0.016f);
			if (jumps < jumpAt.length && level.player.getX() > jumpAt[jumps]) {
				game.press(KEY_K);
				jumps++;
			}
		}
		game.keyUp(KEY_D);
	}

	@Test
	public void levelOneOpensWithItsMapPlayerAndHud() {
		playLevelOne(true);
		assertFalse(level.inputLocked);
		assertEquals(120, (int) GameState.timeLimit);
		assertEquals(10, GameState.totalCoins);
		assertEquals(3, GameState.lives.getIntValue());
		assertTrue(level.player.getX() > 100 && level.player.getX() < 130);
	}

	@Test
	public void holdingRightRunsAndCollectsCoins() {
		playLevelOne(true);
		float startX = level.player.getX();
		game.keyDown(KEY_D);
		game.frames(2);
		game.keyUp(KEY_D);
		assertTrue(level.player.getX() > startX + 300);
		// Two seconds of running pass three coins.
		assertEquals(3, GameState.coins.getIntValue());
	}

	@Test
	public void jumpRisesAndLands() {
		playLevelOne(true);
		float groundY = level.player.getY();
		game.keyDown(KEY_K);
		game.frames(0.4f);
		game.keyUp(KEY_K);
		// After 0.4 s of holding jump, the player must be over 80 units up. 1.5 s later it must be
		// back within 1 unit of the ground.
		assertTrue(level.player.getY() > groundY + 80);
		game.frames(1.5f);
		assertEquals(groundY, level.player.getY(), 1);
	}

	@Test
	public void fallingIntoTheGapCostsALifeAndRespawns() {
		playLevelOne(true);
		float startX = level.player.getX();
		game.keyDown(KEY_D);
		// Four seconds of holding right carries the player into the gap: lives go from 3 to 2, and
		// the respawn lands within 5 units of the start.
		game.frames(4);
		assertEquals(2, GameState.lives.getIntValue());
		assertEquals(startX, level.player.getX(), 5);
	}

	@Test
	public void pauseThenContinue() {
		playLevelOne(true);
		// (34, 686) is the pause button. Pausing shows the result dialog, and its continue button
		// resumes play.
		game.tap(34, 686);
		assertTrue(level.inputLocked);
		assertTrue(level.resultDialog.isVisible());
		game.frames(1);
		game.tap(level.resultDialog.continueButton);
		assertFalse(level.resultDialog.isVisible());
		assertFalse(level.inputLocked);
	}

	@Test
	public void finishFlagWinsStarsAndGemsAndOpensLevelTwo() {
		playLevelOne(true);
		runRight(12);
		assertTrue(level.levelFinished);
		game.frames(4);
		assertTrue(level.resultDialog.isVisible());
		int stars = SaveData.get().getStars(1);
		// Finishing level 1 this way earns 2 stars. The diamonds, starting from 0, must equal
		// level 1's star-2 reward in StarConfig.
		assertEquals(2, stars);
		assertEquals(ConfigLoader.get(StarConfig.class, 1).getStar2(), SaveData.getItem(ItemType.Diamond).getIntValue());

		game.tap(level.resultDialog.nextButton);
		game.frames(2);
		assertEquals(2, GameState.currentLevel);
		assertTrue(PopupManager.peek() instanceof ItemShopDialog);
	}

	@Test
	public void winDialogRetryAndMenu() {
		playLevelOne(true);
		level.onLevelFinish();
		game.frames(4);
		game.tap(level.resultDialog.retryButton);
		game.frames(1);
		assertTrue(PopupManager.peek() instanceof GameLayer);
		// Retry must push a new GameLayer, still at level 1. level is repointed to it, so the
		// second finish acts on the new layer.
		assertTrue(PopupManager.peek() != level);
		assertEquals(1, GameState.currentLevel);
		level = (GameLayer) PopupManager.peek();
		level.onLevelFinish();
		game.frames(4);
		game.tap(level.resultDialog.menuButton);
		game.frames(1);
		assertTrue(PopupManager.peek() instanceof MapScreen);
	}

	@Test
	public void aMinuteLeftHurriesAndTimeRunningOutShowsTheLoseDialog() {
		playLevelOne(true);
		int overlay = level.overlayGroup.getChildren().size;
		// 60.5 s left plus 1.5 s of frames crosses the one-minute mark and adds one overlay actor.
		// With 0.5 s left, time runs out within 2 s and shows the lose dialog with its shop button
		// attached.
		GameState.timeLeft = 60.5f;
		game.frames(1.5f);
		assertEquals(overlay + 1, level.overlayGroup.getChildren().size);
		GameState.timeLeft = 0.5f;
		game.frames(2);
		assertTrue(level.resultDialog.isVisible());
		assertNotNull(level.resultDialog.shopButton.getParent());
		assertTrue(level.inputLocked);
	}

	/** Loses the last life in the gap of level 1, which brings the revive offer. */
	private void loseTheLastLife(int diamonds) {
		playLevelOne(true);
		// Lives at 0 make the fall into the gap the last one. The diamond balance is set for the
		// revive choice under test.
		GameState.lives.setValue(0);
		SaveData.getItem(ItemType.Diamond).setValue(diamonds);
		game.keyDown(KEY_D);
		game.frames(4);
		game.keyUp(KEY_D);
		game.frames(2);
		assertTrue(level.reviveDialog.isVisible());
		assertTrue(level.inputLocked);
	}

	@Test
	public void reviveForDiamondsPlaysOn() {
		loseTheLastLife(300);
		float timeLeft = GameState.timeLeft;
		// (757, 267) is the diamond revive: 300 diamonds drop to 0, and the clock gains more than
		// 25 s.
		game.tap(757, 267);
		assertFalse(level.reviveDialog.isVisible());
		assertFalse(level.inputLocked);
		assertEquals(0, SaveData.getItem(ItemType.Diamond).getIntValue());
		assertTrue(GameState.timeLeft > timeLeft + 25);
	}

	@Test
	public void reviveForAWatchedVideoPlaysOnForFree() {
		loseTheLastLife(300);
		// (522, 260) is the video revive, which must leave the 300 diamonds untouched.
		game.tap(522, 260);
		game.frames(1);
		assertFalse(level.reviveDialog.isVisible());
		assertFalse(level.inputLocked);
		assertEquals(300, SaveData.getItem(ItemType.Diamond).getIntValue());
	}

	@Test
	public void reviveWithTooFewDiamondsOpensTheShop() {
		// 10 diamonds are fewer than the 300 spent above, so the same button opens the shop.
		loseTheLastLife(10);
		game.tap(757, 267);
		assertTrue(PopupManager.peek() instanceof ShopDialog);
	}

	@Test
	public void closingTheReviveOfferShowsTheLoseDialog() {
		loseTheLastLife(0);
		game.tap(865, 530);
		game.frames(1);
		assertFalse(level.reviveDialog.isVisible());
		assertTrue(level.resultDialog.isVisible());
		assertNotNull(level.resultDialog.shopButton.getParent());
	}

	/** Level 6, reached through the level panel once levels 1 to 5 have a star. */
	private void playLevelSix() {
		startAtHome(true, 5);
		openFromPanel(341, 455);
	}

	/** All that a gift can add to. */
	private float held() {
		// Sums lives, bombs, four buff durations and the time bonus, so one comparison catches any
		// gift. Mixing units is harmless because only an increase is checked.
		return GameState.lives.getIntValue() + GameState.bombs.getIntValue() + level.player.getJumpShoesDuration()
				+ level.player.getMagnetDuration() + level.player.getShieldDuration() + level.player.getSpeedDuration()
				+ com.badlogic.gdx.game.player.TimeItem.timeBonus;
	}

	@Test
	public void fromLevelSixTheGiftBoxComesFirst() {
		playLevelSix();
		assertEquals(6, GameState.currentLevel);
		assertTrue(level.giftDialog.isVisible());
		assertTrue(level.inputLocked);
		float held = held();
		// (640, 360) opens the gift and 3 s lets it pay out. (640, 214) then closes the dialog and
		// unlocks input.
		game.tap(640, 360);
		game.frames(3);
		assertTrue(held() > held);
		game.tap(640, 214);
		assertFalse(level.giftDialog.isVisible());
		assertFalse(level.inputLocked);
	}

	@Test
	public void winningAfterLevelFiveAsksForARating() {
		playLevelSix();
		game.tap(640, 214);
		level.onLevelFinish();
		game.frames(5);
		assertEquals(1, SaveData.get().getStars(6));
		// (640, 254) is the rating button in the win dialog. It must set rated and open this
		// package's store page.
		game.tap(640, 254);
		assertTrue(SaveData.get().rated);
		assertEquals("market://details?id=" + game.activity.getPackageName(),
				org.robolectric.Shadows.shadowOf(game.activity).getNextStartedActivity().getDataString());
		game.frames(1);
		game.tap(level.resultDialog.nextButton);
		game.frames(2);
		assertTrue(PopupManager.peek() instanceof ItemShopDialog);
	}

	@Test
	public void firstPlayShowsTheGuideOnce() {
		playLevelOne(false);
		assertTrue(level.inputLocked);
		// Three taps step through the guide. Afterwards the saved check holds the string false.
		game.tap(110, 205);
		game.tap(1160, 205);
		game.tap(990, 205);
		assertFalse(level.inputLocked);
		assertEquals("false", SaveData.get().getString("userGuide_saveCheck"));
	}
}
