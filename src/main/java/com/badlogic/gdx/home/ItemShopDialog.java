package com.badlogic.gdx.home;

import app.guard.runtime.CallGuard;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.dialog.DiamondBar;
import com.badlogic.gdx.dialog.InfoDialog;
import com.badlogic.gdx.game.player.IntegrityCheck;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.helper.ItemAssets;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.level.config.LevelLimitConfig;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.manager.ConfigLoader;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.q.ResourceManager;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.manager.Wallet;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Scaling;

/**
 * Shop panel listing upgradable item types, each entry with its star level, current value and,
 * below the level limit, the next value and a diamond upgrade button.
 */
public class ItemShopDialog extends ManagedGroup {
	Image closeButton;
	Image startButton;
	ScrollPane scrollPane;
	Group itemTable;
	InfoDialog purchasePanel;

	/**
	 * Loads the font once and caches it in ResourceManager, so later calls return the same
	 * registered instance instead of loading it again.
	 */
	public static BitmapFont loadBuyFont() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		BitmapFont readActor = (BitmapFont) ResourceManager.getDisposable("fnt/goumai-zi.fnt");
		if (readActor == null) {
			readActor = SceneUtils.loadFont("fnt/goumai-zi.fnt");
			readActor.getRegion().getTexture().setFilter(SceneUtils.nearestFilter, SceneUtils.nearestFilter);
			ResourceManager.registerDisposable("fnt/goumai-zi.fnt", readActor);
		}
		return readActor;
	}
	
	/**
	 * Same load-once cache as loadBuyFont, keyed by the general font path; createItemEntry calls
	 * this several times per entry and relies on the cache.
	 */
	public static BitmapFont loadGeneralFont() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		IntegrityCheck.verify();
		BitmapFont readActor = (BitmapFont) ResourceManager.getDisposable("fnt/tongyong.fnt");
		if (readActor == null) {
			readActor = SceneUtils.loadFont("fnt/tongyong.fnt");
			readActor.getRegion().getTexture().setFilter(SceneUtils.nearestFilter, SceneUtils.nearestFilter);
			ResourceManager.registerDisposable("fnt/tongyong.fnt", readActor);
		}
		return readActor;
	}
	
	public static BitmapFont loadDescriptionFont() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		IntegrityCheck.verify();
		BitmapFont readActor = (BitmapFont) ResourceManager.getDisposable("fnt/shuoming.fnt");
		if (readActor == null) {
			readActor = SceneUtils.loadFont("fnt/shuoming.fnt");
			readActor.getRegion().getTexture().setFilter(SceneUtils.nearestFilter, SceneUtils.nearestFilter);
			ResourceManager.registerDisposable("fnt/shuoming.fnt", readActor);
		}
		return readActor;
	}

	public ItemShopDialog() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
	}

	public void onPause() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
	}

	Image dialogBox;

	@Override
	public void buildLayout() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		PlatformBridge.onPopupOpen();
		Image readActor = SceneUtils.newFullScreenImage();
		readActor.setColor(Color.BLACK);
		readActor.getColor().a = 0.4f;
		addActor(readActor);
		// The 35-pixel insets keep the nine-patch corners unscaled when the box is sized to 936 by
		// 520.
		dialogBox = new Image(new NinePatch(SceneUtils.loadNearestSprite("dialog/dialog_box.png"), 35, 35, 35, 35));
		dialogBox.setSize(936, 520);
		addActor(dialogBox);
		dialogBox.setPosition(getWidth() / 2, 115, 4);
		Image readActor2 = SceneUtils.loadImage("dialog/biaoqian.png");
		addActor(readActor2);
		// Placed relative to the dialog box, so the box must be positioned before this line.
		readActor2.setPosition(getWidth() / 2, dialogBox.getY() + dialogBox.getHeight() - 5, 2);

		itemTable = new Group();
		scrollPane = new ScrollPane(itemTable);
		scrollPane.setSize(865, 412);
		addActor(scrollPane);
		scrollPane.setPosition(getWidth() / 2, dialogBox.getY() + 35, 4);
		scrollPane.setOverscroll(false, false);
		// Runs after the scroll pane and dialog box exist, since the item list positions its
		// header against dialogBox and sizes itemTable from scrollPane.
		this.buildItemList();
		
		DiamondBar diamondBar = new DiamondBar();
		this.addActor(diamondBar);
		diamondBar.setPosition(10, this.getHeight() - 20, 10);

		closeButton = SceneUtils.loadImage("dialog/btn_close.png");
		addActor(closeButton);
		closeButton.setScaling(Scaling.fit);
		closeButton.setOrigin(1);
		closeButton.setSize(85, 85);
		// Hangs the close button 20 pixels beyond the top-right corner of the dialog box.
		closeButton.setPosition(dialogBox.getX() + dialogBox.getWidth() + 20, dialogBox.getY() + dialogBox.getHeight() + 20, 18);
		closeButton.addListener(new TouchFeedbackListener(new AnimationListener() {
			{
				CallGuard.check(CallGuard.flag() ? 1 : 0);
			}

			@Override
			public void onEvent(Object actor) {
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				onClick((Actor) actor);
			}

			public void onClick(Actor actor) {
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				ItemShopDialog.this.onBack();
			}
		}));

		startButton = SceneUtils.loadImage("dialog/kaishi-anniu.png");
		addActor(startButton);
		startButton.setPosition(dialogBox.getX() + dialogBox.getWidth() + 10, dialogBox.getY());
		startButton.addListener(new TouchFeedbackListener(new AnimationListener() {
			{
				CallGuard.check(CallGuard.flag() ? 1 : 0);
			}

			@Override
			public void onEvent(Object actor) {
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				onClick((Actor) actor);
			}

			public void onClick(Actor actor) {
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				PopupManager.showWithFade(new GameLayer());
			}
		}));
		
		// Added last so the panel draws above every other child; it starts hidden until an info
		// icon is tapped.
		this.purchasePanel = new InfoDialog();
		addActor(purchasePanel);
		purchasePanel.hide();
	}

	public void hideStartButton() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		startButton.setVisible(false);
	}

	private void buildItemList() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		Image readActor3 = SceneUtils.loadImage("dialog/SC-shop.png");
		addActor(readActor3);
		readActor3.setPosition(getWidth() / 2, dialogBox.getY() + dialogBox.getHeight() - 10, 2);

		// the first item type is skipped
		for (int i = 1; i < ItemType.values().length; i++) {
			Group itemActor = createItemEntry(ItemType.values()[i]);
			itemTable.addActor(itemActor);
			itemActor.setPosition((i - 1) * (itemActor.getWidth() + 10), 0);
			// Grows the table width to the right edge of the latest entry so the scroll pane can
			// scroll across all of them.
			itemTable.setWidth(itemActor.getX() + itemActor.getWidth());
		}

		itemTable.setHeight(scrollPane.getHeight());
		scrollPane.layout();
	}
	
	/**
	 * Rebuilds every entry after a purchase so stars, values and prices match the saved levels.
	 * The table width is not recomputed here; it stays as buildItemList set it.
	 */
	private void refreshItemList() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		itemTable.clear();
		
		for (int i = 1; i < ItemType.values().length; i++) {
			Group itemActor = createItemEntry(ItemType.values()[i]);
			itemTable.addActor(itemActor);
			itemActor.setPosition((i - 1) * (itemActor.getWidth() + 10), 0);
		}
		
	}

	private Group createItemEntry(ItemType itemType) {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		Group itemActor = new Group();
		itemActor.setSize(180, 380);
		Image readActor4 = SceneUtils.loadImage("dialog/SC-daoju-di.png");
		Image readActor5 = SceneUtils.loadImage("dialog/goumaianniu.png");
		itemActor.addActor(readActor4);
		readActor4.setPosition(itemActor.getWidth() / 2, itemActor.getHeight() + 15, 2);
		readActor5.setPosition(itemActor.getWidth() / 2, 0, 4);
		Image readActor6 = SceneUtils.loadImage(ItemAssets.getBonusIconPath(itemType));
		itemActor.addActor(readActor6);
		readActor6.setPosition(itemActor.getWidth() / 2, readActor4.getY() + 185, 1);

		Image readActor7 = SceneUtils.loadImage("dialog/SC-xinxi.png");
		itemActor.addActor(readActor7);
		readActor7.setPosition(readActor4.getX() + readActor4.getWidth() - 33, readActor4.getY() + 233, 1);
		// The item type is stored on the info icon so the shared click listener can read it back
		// through getUserObject().
		readActor7.setUserObject(itemType);
		
		AnimationListener touchListener = new AnimationListener() {
			{
				CallGuard.check(CallGuard.flag() ? 1 : 0);
			}

			@Override
			public void onEvent(Object actor) {
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				onClick((Actor) actor);
			}

			public void onClick(Actor actor) {
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				CallGuard.check(CallGuard.flag() ? 1 : 0);
				purchasePanel.setOwner((ItemType) actor.getUserObject());
				purchasePanel.show();
			}
		};
		
		readActor7.addListener(new TouchFeedbackListener(touchListener));

		// Entries whose configIndex is not above zero show only the background, icon and info
		// button, with no labels, stars or upgrade button.
		int configIndex = itemType.getIndex() - 1;
		if (configIndex > 0) {
			LevelLimitConfig config = ConfigLoader.get(LevelLimitConfig.class, configIndex);
			String name = config.getName();
			BitmapFont readActor8 = loadGeneralFont();
			Label.LabelStyle style = new Label.LabelStyle(readActor8, Color.WHITE);
			Label readActor9 = new Label(name, style);
			itemActor.addActor(readActor9);
			readActor9.setAlignment(1);
			readActor9.setPosition(itemActor.getWidth() / 2, readActor4.getY() + readActor4.getHeight() - 20, 1);

			String word = config.getWord();
			BitmapFont readActor10 = loadGeneralFont();
			Label.LabelStyle style2 = new Label.LabelStyle(readActor10, Color.WHITE);
			Label readActor11 = new Label(word, style2);
			itemActor.addActor(readActor11);
			readActor11.setAlignment(1);
			readActor11.setPosition(itemActor.getWidth() / 2, readActor4.getY() + 80, 1);

			// TIME items get an "s" suffix on their values, for example 30 becomes "30s".
			boolean timeFlag = "TIME".equals(config.getWord());

			int starLevel = SaveData.getItem(itemType).getLevel();
			// one star per upgrade level, filled up to the current level
			Group starActor = new Group();
			starActor.setTransform(true);
			// Each star starts at the group's current width, which then grows by that star, so the
			// stars line up left to right. A level of 2 with a limit of 5 shows two filled stars
			// and three empty ones.
			for (int star = 0; star < config.getLimit(); star++) {
				Image readActor12;
				if (starLevel > star) {
					readActor12 = SceneUtils.loadImage("dialog/SC-xingxing1.png");
				} else {
					readActor12 = SceneUtils.loadImage("dialog/SC-xingxing.png");
				}
				starActor.addActor(readActor12);
				readActor12.setPosition(starActor.getWidth(), 0);
				starActor.setWidth(readActor12.getX() + readActor12.getWidth());
			}

			itemActor.addActor(starActor);
			starActor.setPosition(itemActor.getWidth() / 2, readActor4.getY() + 115, 4);

			// At level 0 the base value is shown; at level n the value is values[n - 1]. So
			// values[k] is the value reached after k + 1 upgrades.
			int fruit = starLevel > 0 ? config.getValues()[starLevel - 1] : config.getBase();
			String levelValues = ParseUtils.format("%d%s", fruit, timeFlag ? "s" : "");

			BitmapFont readActor13 = loadGeneralFont();
			Label.LabelStyle style3 = new Label.LabelStyle(readActor13, Color.WHITE);
			Label readActor14 = new Label(levelValues, style3);
			itemActor.addActor(readActor14);

			// At the level limit only the current value is shown, centred, and there is no upgrade
			// button. This also keeps values[starLevel] and costs[starLevel] from going past the
			// end of the arrays.
			if (starLevel >= config.getLimit()) {
				readActor14.setAlignment(1);
				readActor14.setPosition(itemActor.getWidth() / 2, readActor4.getY() + 40, 1);
			} else {
				// current value -> next value, with an upgrade button
				levelValues = ParseUtils.format("%d%s", config.getValues()[starLevel], timeFlag ? "s" : "");

				BitmapFont readActor15 = loadGeneralFont();
				Label.LabelStyle style4 = new Label.LabelStyle(readActor15, Color.WHITE);
				Label readActor16 = new Label(levelValues, style4);
				itemActor.addActor(readActor16);

				Image readActor17 = SceneUtils.loadImage("dialog/jiantou.png");
				itemActor.addActor(readActor17);
				readActor17.setPosition(itemActor.getWidth() / 2, readActor4.getY() + 40, 1);
				// The current value is anchored just left of the arrow and the next value just
				// right of it, both vertically centred on the arrow.
				readActor14.setPosition(readActor17.getX() - 5, readActor17.getY() + readActor17.getHeight() / 2, 16);
				readActor16.setPosition(readActor17.getX() + readActor17.getWidth() + 5, readActor17.getY() + readActor17.getHeight() / 2, 8);

				Image readActor18 = SceneUtils.loadImage("dialog/goumaianniu.png");
				itemActor.addActor(readActor18);
				readActor18.setPosition(itemActor.getWidth() / 2, 0, 4);

				Image readActor19 = SceneUtils.loadImage("dialog/zuanshi.png");
				readActor19.setScaling(Scaling.fit);
				readActor19.setSize(50, 50);
				itemActor.addActor(readActor19);

				int gems = config.getCosts()[starLevel];

				BitmapFont readActor20 = loadBuyFont();
				Label.LabelStyle style5 = new Label.LabelStyle(readActor20, Color.WHITE);
				// Created with placeholder text and then given the real cost once it is
				// positioned.
				Label readActor21 = new Label("99999", style5);
				itemActor.addActor(readActor21);

				readActor19.setPosition(readActor18.getX() + 10, readActor18.getY() + 16);
				readActor21.setPosition(readActor19.getX() + readActor19.getWidth(), readActor19.getY() + readActor19.getHeight() / 2, 8);
				readActor21.setAlignment(1);
				readActor21.setText(ParseUtils.format("%d", gems));

				// The diamond icon and cost label sit on top of the buy button; touch is disabled
				// on them so taps reach the button underneath.
				SceneUtils.disableTouch(readActor19);
				SceneUtils.disableTouch(readActor21);
				
				
				AnimationListener buttonListener = new AnimationListener() {
					{
						CallGuard.check(CallGuard.flag() ? 1 : 0);
					}

					@Override
					public void onEvent(Object actor) {
						CallGuard.check(CallGuard.flag() ? 1 : 0);
						CallGuard.check(CallGuard.flag() ? 1 : 0);
						onClick((Actor) actor);
					}

					public void onClick(Actor actor) {
						CallGuard.check(CallGuard.flag() ? 1 : 0);
						CallGuard.check(CallGuard.flag() ? 1 : 0);
						buyUpgrade((LevelLimitConfig) actor.getUserObject());
					}
				};
				
				// The config is attached to the button so buyUpgrade receives it from the event
				// actor.
				readActor18.setUserObject(config);
				readActor18.addListener(new TouchFeedbackListener(buttonListener));
			}
		}

		return itemActor;
	}

	protected void buyUpgrade(LevelLimitConfig config) {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		int id = config.getId();
		// The saved item is looked up by id + 1, the reverse of the getIndex() - 1 mapping used in
		// createItemEntry.
		int level = id + 1;
		int currentLevel = SaveData.getItem(level).getLevel();

		int price = config.getCosts()[currentLevel];

		// Without enough diamonds nothing is spent and the diamond shop opens instead.
		if (Wallet.getInstance().getDiamonds() < price) {

			ShopDialog.showShop();

		} else {
			Wallet.getInstance().spendDiamonds(price);
			SaveData.getItem(level).addLevel(1.0F);
			// Saves before rebuilding the list, so the refreshed entries read the new level.
			SaveData.save();
			
			refreshItemList();

			// The event name joins the item number and the level before purchase with no
			// separator, for example item 3 at level 1 gives "buyItemLevelUp31".
			PlatformBridge.logEvent("ItemShop", ParseUtils.format("buyItemLevelUp%d%d", level, currentLevel));
		}
	}

	// Removes this dialog from the popup manager.
	@Override
	protected boolean handleBack() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		PopupManager.detach(this);
		return false;
	}

	public static ItemShopDialog getInstance() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		// Reuses the dialog if it is already on top of the popup stack instead of opening a second
		// copy.
		if (PopupManager.peek() instanceof ItemShopDialog) {
			return (ItemShopDialog) PopupManager.peek();
		}
		ItemShopDialog dialog = new ItemShopDialog();
		PopupManager.open(dialog);
		return dialog;
	}

}
