/*
 * Drives the game with taps, drags and key presses at fixed screen coordinates through the world
 * map, level panel, item shop and diamond shop, then checks the popup on top of PopupManager and
 * the values in SaveData. Each test starts its own game, and openLevelPanel and openItemShop are
 * the shared routes in. Stars saved with SaveData.save carry over to a later startAtHome in the
 * same test.
 */
package com.badlogic.gdx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.GameTry;
import com.badlogic.gdx.dialog.InfoDialog;
import com.badlogic.gdx.dialog.LevelSelectDialog;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The world map, level select, item-upgrade shop and diamond shop, used as a player uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameTry.QUALIFIERS)
public class ShopTest {
	/**
	 * Looks only at the top popup's children and skips hidden ones, so a panel that is there but
	 * hidden gives null.
	 */
	private static <T> T child(Class<T> type) {
		for (Actor actor : PopupManager.peek().getChildren()) {
			if (type.isInstance(actor) && actor.isVisible()) return type.cast(actor);
		}
		return null;
	}

	private static int diamonds() {
		return SaveData.getItem(ItemType.Diamond).getIntValue();
	}

	/** From the home screen to the level panel of the first map. */
	private static GameTry openLevelPanel() {
		GameTry game = GameTry.startAtHome();
		game.tap(652, 235);
		game.frames(1);
		game.tap(640, 360);
		return game;
	}

	/**
	 * The balance is set before (341, 570), the first level's button, opens the shop.
	 */
	private static GameTry openItemShop(int diamonds) {
		GameTry game = openLevelPanel();
		SaveData.getItem(ItemType.Diamond).setValue(diamonds);
		game.tap(341, 570);
		return game;
	}

	@Test
	public void levelOpensOnceTheOneBeforeHasAStar() {
		GameTry game = openLevelPanel();
		assertTrue(child(LevelSelectDialog.class) != null);
		// (473, 570) is the second level's button: with no star on level 1 it opens nothing and
		// the map stays on top.
		game.tap(473, 570);
		assertTrue(PopupManager.peek() instanceof MapScreen);
		game.tap(341, 570);
		assertTrue(PopupManager.peek() instanceof ItemShopDialog);
		assertEquals(1, GameState.currentLevel);

		SaveData.get().setStars(1, 1);
		SaveData.save();
		game = openLevelPanel();
		game.tap(473, 570);
		assertEquals(2, GameState.currentLevel);
	}

	@Test
	public void secondMapOpensOnceLevel25HasAStarAndIsReachedByDragging() {
		GameTry game = GameTry.startAtHome();
		SaveData.get().setStars(25, 1);
		game.tap(652, 235);
		game.frames(1);
		// A right-to-left drag of 600 pixels pages to the second map, which is open because level
		// 25 has a star.
		game.drag(1000, 360, 400, 360);
		game.tap(640, 360);
		assertEquals(2, com.badlogic.gdx.manager.StateController.currentMap);
		assertTrue(child(LevelSelectDialog.class) != null);
		// a tap after the drag turns the pages back to the first map
		game.press(android.view.KeyEvent.KEYCODE_BACK);
		com.badlogic.gdx.scenes.scene2d.Group pages = (com.badlogic.gdx.scenes.scene2d.Group) ((MapScreen) PopupManager.peek()).levelPages.getChildren().get(0);
		Actor first = pages.getChildren().get(0);
		// Adding the pages group's x turns the first page's x into the level pages' coordinates,
		// which is where the tap lands.
		game.tap(first.getX() + pages.getX(), 360);
		assertEquals(1, first.getColor().a, 0.01f);
	}

	@Test
	public void upgradeSpendsDiamondsAndIsSaved() {
		GameTry game = openItemShop(50);
		game.tap(297, 195);
		// The upgrade costs 10 diamonds: 50 - 10 = 40.
		assertEquals(40, diamonds());
		// Reloading from storage shows that the new level and the spend were saved, not only held
		// in memory.
		SaveData.load();
		assertEquals(1, SaveData.getItem(ItemType.Bomb).getLevel());
		assertEquals(40, diamonds());
	}

	@Test
	public void upgradeWithTooFewDiamondsOpensTheDiamondShop() {
		GameTry game = openItemShop(5);
		// 5 is under the 10 the upgrade costs, so the tap opens the diamond shop and changes
		// nothing.
		game.tap(297, 195);
		assertTrue(PopupManager.peek() instanceof ShopDialog);
		assertEquals(0, SaveData.getItem(ItemType.Bomb).getLevel());
		assertEquals(5, diamonds());
	}

	@Test
	public void infoIconShowsTheItem() {
		GameTry game = openItemShop(0);
		game.tap(349, 488);
		assertTrue(child(InfoDialog.class) != null);
	}

	@Test
	public void buyEndsUnpaidAndADeliveredPurchaseCreditsThePack() {
		GameTry game = openLevelPanel();
		game.press(android.view.KeyEvent.KEYCODE_BACK);
		game.tap(202, 658);
		assertTrue(PopupManager.peek() instanceof ShopDialog);
		game.tap(517, 195);
		game.frames(1);
		// The purchase ends unpaid: after a frame the failure toast shows and nothing is credited.
		assertEquals("Purchase fail...", ShadowToast.getTextOfLatestToast());
		assertEquals(0, diamonds());
		// What the launcher runs once the game server has verified a purchase.
		game.activity.e("order-1", "gem_pack_2");
		assertEquals(3500, diamonds());
	}

	@Test
	public void mapAdsButtonOpensTheShopAndGoesWithTheAds() {
		GameTry game = openLevelPanel();
		game.press(android.view.KeyEvent.KEYCODE_BACK);
		MapScreen map = (MapScreen) PopupManager.peek();
		int children = map.getChildren().size;
		game.tap(1207, 658);
		assertTrue(PopupManager.peek() instanceof ShopDialog);
		SaveData.get().adFree = true;
		// After adFree is set, one short frame is enough for the map to lose exactly one child.
		game.frames(0.1f);
		assertEquals(children - 1, map.getChildren().size);
	}

	@Test
	public void returnGoesHome() {
		GameTry game = openLevelPanel();
		game.press(android.view.KeyEvent.KEYCODE_BACK);
		// Back closes the panel, so (75, 50) hits the map's return button.
		game.tap(75, 50);
		assertTrue(PopupManager.peek() instanceof HomeScreen);
		assertFalse(PopupManager.peek() instanceof MapScreen);
	}
}
