/*
 * Builds the world-map screen: a paged picker with one page per big-map image, a diamond bar, a
 * pulsing shop button, optional reward and ads buttons, a return button, and a hidden level-select
 * panel. Tapping an unlocked page stores its 1-based map number in StateController.currentMap and
 * shows that panel. levelPages must exist before buildLevelButtons fills it, and the page
 * listeners use levelPanel only when tapped, after it has been created. A runnable added last
 * reopens the panel on the map holding GameState.currentLevel when StateController.returnToLevel
 * is set, then clears that flag.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.dialog.ChoicePicker;
import com.badlogic.gdx.dialog.DiamondBar;
import com.badlogic.gdx.dialog.LevelSelectDialog;
import com.badlogic.gdx.dialog.RewardAdButton;
import com.badlogic.gdx.game.player.IntegrityCheck;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.helper.ItemAssets;
import com.badlogic.gdx.helper.MapImages;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.manager.StateController;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class MapScreen extends ManagedGroup {
	/**
	 * Page index is map number minus one, one page per entry of MapImages.bigMapPaths.
	 */
	ChoicePicker levelPages;
	/**
	 * Stays hidden until a map page is tapped or the return-to-level runnable shows it.
	 */
	LevelSelectDialog levelPanel;
	/**
	 * Left null when the platform reports no reward entry.
	 */
	RewardAdButton rewardButton;

	public MapScreen() {
		super();
	}

	@Override
	public void buildLayout() {
		PlatformBridge.enterMap();
		Image bg = SceneUtils.loadImage("xpic/map_bg.png");
		bg.setScaling(Scaling.fill);
		// Sizing uses getWidth and getHeight, so the group must already have its size when
		// buildLayout runs.
		bg.setSize(getWidth(), getHeight());
		addActor(bg);
		SoundManager.playMusic(SoundPaths.worldMusic);
		IntegrityCheck.verify();
		levelPages = new ChoicePicker();
		addActor(levelPages);
		buildLevelButtons();

		DiamondBar diamondBar = new DiamondBar();
		addActor(diamondBar);
		diamondBar.setPosition(10, getHeight() - 20, Align.topLeft);
		Image shopButton = SceneUtils.loadImage("dialog/btn_shop.png");
		shopButton.setSize(85, 85);
		shopButton.setScaling(Scaling.fit);
		addActor(shopButton);
		// Both the diamond bar and the shop button hang 20 px below the top edge, with the shop
		// button 50 px right of the bar's right edge.
		shopButton.setPosition(diamondBar.getX() + diamondBar.getWidth() + 50, getHeight() - 20, Align.topLeft);
		shopButton.addListener(new TouchFeedbackListener(new AnimationListener<Actor>() {
			@Override
			public void onEvent(Actor actor) {
				ItemShopDialog.getInstance().hideStartButton();
			}
		}));
		shopButton.setOrigin(Align.center);
		// A count of -1 repeats forever; each cycle shrinks to 90% and back over 0.5 s, about the
		// centre origin set just above.
		shopButton.addAction(Actions.repeat(-1, Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.25f),
				Actions.scaleTo(1f, 1f, 0.25f))));
		IntegrityCheck.verify();
		if (PlatformBridge.hasRewardEntry()) {
			rewardButton = new RewardAdButton("mapLayer");
			addActor(rewardButton);
			// Placed 20 px right of the shop button and 3 px above its bottom.
			rewardButton.setPosition(shopButton.getX() + shopButton.getWidth() + 20, shopButton.getY() + 3);
		}
		if (!PlatformBridge.isAdFree()) {
			Image adsButton = SceneUtils.loadImage("dialog/ads.png");
			addActor(adsButton);
			adsButton.setSize(85, 85);
			adsButton.setScaling(Scaling.fit);
			// Right-aligned with a 30 px margin, level with the shop button.
			adsButton.setPosition(getWidth() - 30 - adsButton.getWidth(), shopButton.getY());
			adsButton.addListener(new TouchFeedbackListener(new AnimationListener<Actor>() {
				@Override
				public void onEvent(Actor actor) {
					ShopDialog.showShop();
				}
			}));
			// waits until ads are turned off, then removes the button
			adsButton.addAction(new Action() {
				@Override
				public boolean act(float delta) {
					// Returning true ends the action, so polling stops once the button is removed.
					if (PlatformBridge.isAdFree()) {
						adsButton.remove();
						return true;
					}
					return false;
				}
			});
		}
		IntegrityCheck.verify();
		Image returnButton = SceneUtils.loadImage("dialog/btn_return.png");
		addActor(returnButton);
		returnButton.setPosition(20, 20);
		returnButton.addListener(new TouchFeedbackListener(new AnimationListener<Actor>() {
			@Override
			public void onEvent(Actor actor) {
				onBack();
			}
		}));
		levelPanel = new LevelSelectDialog();
		addActor(levelPanel);
		levelPanel.setVisible(false);
		ItemAssets.preload();
		IntegrityCheck.verify();
		addActor(SceneUtils.runAction(new RunnableAction() {
			@Override
			public void run() {
				if (StateController.returnToLevel == true) {
					// Each map holds 25 levels, e.g. level 30 gives map 29 / 25 + 1 = 2 at page
					// index 1, and level 25 stays on map 1.
					StateController.currentMap = (GameState.currentLevel - 1) / 25 + 1;
					levelPages.selectIndex(StateController.currentMap - 1);
					levelPanel.show();
					levelPanel.selectLevel(GameState.currentLevel);
				}
				// Cleared whether or not it was set, so a later rebuild of the map does not reopen
				// the panel again.
				StateController.returnToLevel = false;
			}
		}));
	}

	private void buildLevelButtons() {
		// Pages sit a third of the screen width apart.
		levelPages.setItemSpacing(getWidth() / 3);
		for (int idx = 0; idx < MapImages.bigMapPaths.length; idx++) {
			Group group = new Group();
			Image background = SceneUtils.loadImage(MapImages.bigMapPaths[idx]);
			// a map after the first opens once level idx * 25 has at least one star
			boolean disabled;
			// The debug flag unlocks every map regardless of stars.
			if (SoundPaths.debug) {
				disabled = false;
			} else {
				disabled = !(idx == 0 || SaveData.get().getStars(idx * 25) >= 1);
			}
			group.addActor(background);
			// Centring on (0,0) puts the map's centre at the group origin; the lock is then placed
			// at that same centre.
			background.setPosition(0, 0, Align.center);
			if (idx > 0 && disabled) {
				Image lock = SceneUtils.loadImage("dialog/bigMap_lock.png");
				group.addActor(lock);
				lock.setPosition(background.getX() + background.getWidth() / 2,
						background.getY() + background.getHeight() / 2, Align.center);
				background.setColor(Color.GRAY);
			}
			if (disabled == false) {
				// Stores the 1-based map number, e.g. index 2 stores 3; the listener reads it back
				// as an Integer.
				background.setUserObject(idx + 1);
				background.addListener(new TouchFeedbackListener(new AnimationListener<Actor>() {
					@Override
					public void onEvent(Actor actor) {
						StateController.currentMap = (Integer) actor.getUserObject();
						levelPanel.show();
					}
				}));
			}
			levelPages.addItem(group);
		}
		// Always starts on the first map; the return-to-level runnable may switch pages
		// afterwards.
		levelPages.selectIndex(0);
		// Raises the page dots by 6.5/8 of the picker height, e.g. 400 px high gives 325 px.
		levelPages.getDotRow().moveBy(0, levelPages.getHeight() / 8 * 6.5f);
	}

	@Override
	protected boolean handleBack() {
		// Back from the map always leads to the home screen.
		PopupManager.open(new HomeScreen());
		return false;
	}

	public void hide() {
	}
}
