/*
 * Builds a popup where item types are upgraded with diamonds, shown as a row of cards that scrolls
 * sideways. buildLayout creates the backdrop, frame, scroll pane and buttons, then calls
 * buildItemList, which adds one card per item type from createItemEntry. Each card reads its
 * upgrade table from LevelLimitConfig and its current level from SaveData. The buy button carries
 * its config as user object, so buyUpgrade can charge the Wallet, raise and save the level, and
 * rebuild the cards through refreshItemList. getInstance reuses a shop already on top of
 * PopupManager instead of opening a second one.
 */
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

public class ItemShopDialog extends ManagedGroup {
	Image closeButton;
	/**
	 * Assigned only in buildLayout, so hideStartButton depends on the layout having been built.
	 */
	Image startButton;
	ScrollPane scrollPane;
	/**
	 * Content of scrollPane. A plain Group has no preferred size, so the pane scrolls by this
	 * group's own width, which buildItemList grows card by card.
	 */
	Group itemTable;
	/**
	 * One popup serves every card's info button; it is created hidden at the end of buildLayout
	 * and given the tapped item through setOwner.
	 */
	InfoDialog infoDialog;

	/**
	 * Loads the cost-label font on first use, gives its texture nearest filtering and registers it
	 * with ResourceManager under its path, so later calls return the cached instance instead of
	 * reloading it.
	 */
	public static BitmapFont loadBuyFont() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		BitmapFont font = (BitmapFont) ResourceManager.getDisposable("fnt/goumai-zi.fnt");
		if (font == null) {
			font = SceneUtils.loadFont("fnt/goumai-zi.fnt");
			font.getRegion().getTexture().setFilter(SceneUtils.nearestFilter, SceneUtils.nearestFilter);
			ResourceManager.registerDisposable("fnt/goumai-zi.fnt", font);
		}
		return font;
	}
	
	/**
	 * Same cached-load pattern for the general font. createItemEntry asks for it up to four times
	 * per card, and the cache keeps those calls cheap.
	 */
	public static BitmapFont loadGeneralFont() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		IntegrityCheck.verify();
		BitmapFont font = (BitmapFont) ResourceManager.getDisposable("fnt/tongyong.fnt");
		if (font == null) {
			font = SceneUtils.loadFont("fnt/tongyong.fnt");
			font.getRegion().getTexture().setFilter(SceneUtils.nearestFilter, SceneUtils.nearestFilter);
			ResourceManager.registerDisposable("fnt/tongyong.fnt", font);
		}
		return font;
	}
	
	/**
	 * Same cached-load pattern, keyed by the description font's path.
	 */
	public static BitmapFont loadDescriptionFont() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		IntegrityCheck.verify();
		BitmapFont font = (BitmapFont) ResourceManager.getDisposable("fnt/shuoming.fnt");
		if (font == null) {
			font = SceneUtils.loadFont("fnt/shuoming.fnt");
			font.getRegion().getTexture().setFilter(SceneUtils.nearestFilter, SceneUtils.nearestFilter);
			ResourceManager.registerDisposable("fnt/shuoming.fnt", font);
		}
		return font;
	}

	public ItemShopDialog() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
	}

	public void onPause() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
	}

	/**
	 * Frame of the dialog; buildItemList and the button placement read its position, so it must be
	 * set before buildItemList runs.
	 */
	Image dialogBox;

	@Override
	public void buildLayout() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		PlatformBridge.onPopupOpen();
		Image backdrop = SceneUtils.newFullScreenImage();
		backdrop.setColor(Color.BLACK);
		// Alpha is set after setColor because setColor copies Color.BLACK with full alpha, giving
		// a 40% black shade over the screen.
		backdrop.getColor().a = 0.4f;
		addActor(backdrop);
		dialogBox = new Image(new NinePatch(SceneUtils.loadNearestSprite("dialog/dialog_box.png"), 35, 35, 35, 35));
		dialogBox.setSize(936, 520);
		addActor(dialogBox);
		// Alignment 4 is bottom-center in libgdx Align, so the frame is centered horizontally with
		// its bottom edge at y 115.
		dialogBox.setPosition(getWidth() / 2, 115, 4);
		Image tab = SceneUtils.loadImage("dialog/biaoqian.png");
		addActor(tab);
		// Alignment 2 is top-center, hanging the tab with its top 5 units below the frame's top
		// edge.
		tab.setPosition(getWidth() / 2, dialogBox.getY() + dialogBox.getHeight() - 5, 2);

		itemTable = new Group();
		scrollPane = new ScrollPane(itemTable);
		scrollPane.setSize(865, 412);
		addActor(scrollPane);
		scrollPane.setPosition(getWidth() / 2, dialogBox.getY() + 35, 4);
		scrollPane.setOverscroll(false, false);
		// Must come after the table and pane exist and the pane is sized, since buildItemList
		// reads the pane's height and calls its layout.
		this.buildItemList();
		
		DiamondBar diamondBar = new DiamondBar();
		this.addActor(diamondBar);
		// Alignment 10 is top-left: the bar's top-left corner sits 10 from the left and 20 below
		// the top.
		diamondBar.setPosition(10, this.getHeight() - 20, 10);

		closeButton = SceneUtils.loadImage("dialog/btn_close.png");
		addActor(closeButton);
		closeButton.setScaling(Scaling.fit);
		closeButton.setOrigin(1);
		closeButton.setSize(85, 85);
		// Alignment 18 is top-right, so the button's top-right corner sits 20 units beyond the
		// frame's top-right corner and overlaps that corner.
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
				// Goes through the inherited onBack rather than detaching the dialog directly.
				ItemShopDialog.this.onBack();
			}
		}));

		startButton = SceneUtils.loadImage("dialog/kaishi-anniu.png");
		addActor(startButton);
		// Bottom-left corner sits 10 units right of the frame's right edge, level with the frame's
		// bottom.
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
				// Opens a new GameLayer through PopupManager; this dialog is not detached here.
				PopupManager.showWithFade(new GameLayer());
			}
		}));
		
		this.infoDialog = new InfoDialog();
		addActor(infoDialog);
		// Added last so it draws above every other child; it stays hidden until an info button is
		// tapped.
		infoDialog.hide();
	}

	public void hideStartButton() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		startButton.setVisible(false);
	}

	private void buildItemList() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		Image title = SceneUtils.loadImage("dialog/SC-shop.png");
		addActor(title);
		title.setPosition(getWidth() / 2, dialogBox.getY() + dialogBox.getHeight() - 10, 2);

		// the first item type is skipped
		for (int i = 1; i < ItemType.values().length; i++) {
			// Cards are laid left to right with a 10-unit gap. With 180-wide cards, type index 1
			// lands at x 0, index 2 at 190 and index 3 at 380, and the table width follows the
			// last card's right edge.
			Group itemActor = createItemEntry(ItemType.values()[i]);
			itemTable.addActor(itemActor);
			itemActor.setPosition((i - 1) * (itemActor.getWidth() + 10), 0);
			itemTable.setWidth(itemActor.getX() + itemActor.getWidth());
		}

		// Matching the pane height leaves no vertical scroll range, and layout() makes the pane
		// pick up the new table size at once.
		itemTable.setHeight(scrollPane.getHeight());
		scrollPane.layout();
	}
	
	/**
	 * Rebuilds every card after a purchase so the stars, values and costs show the new saved
	 * level. The table width is kept from buildItemList, since the number of cards is unchanged.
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

	/**
	 * Builds one 180x380 card. The background, icon and info button are always added; the name,
	 * word, stars, value and buy controls appear only when the item has a config entry.
	 */
	private Group createItemEntry(ItemType itemType) {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		Group itemActor = new Group();
		itemActor.setSize(180, 380);
		Image card = SceneUtils.loadImage("dialog/SC-daoju-di.png");
		Image buyBackground = SceneUtils.loadImage("dialog/goumaianniu.png");
		itemActor.addActor(card);
		// Alignment 2 places the background top-centered, with its top 15 units above the group's
		// top edge.
		card.setPosition(itemActor.getWidth() / 2, itemActor.getHeight() + 15, 2);
		buyBackground.setPosition(itemActor.getWidth() / 2, 0, 4);
		Image icon = SceneUtils.loadImage(ItemAssets.getBonusIconPath(itemType));
		itemActor.addActor(icon);
		icon.setPosition(itemActor.getWidth() / 2, card.getY() + 185, 1);

		Image infoButton = SceneUtils.loadImage("dialog/SC-xinxi.png");
		itemActor.addActor(infoButton);
		infoButton.setPosition(card.getX() + card.getWidth() - 33, card.getY() + 233, 1);
		// The item type is stored on the info icon so the shared click listener can read it back
		// through getUserObject().
		infoButton.setUserObject(itemType);
		
		AnimationListener infoListener = new AnimationListener() {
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
				infoDialog.setOwner((ItemType) actor.getUserObject());
				infoDialog.show();
			}
		};
		
		infoButton.addListener(new TouchFeedbackListener(infoListener));

		// Config rows are looked up at item index minus one, and only results above 0 are used. An
		// item of index 3 reads config 2, while index 1 gets only background, icon and info
		// button.
		int configIndex = itemType.getIndex() - 1;
		if (configIndex > 0) {
			LevelLimitConfig config = ConfigLoader.get(LevelLimitConfig.class, configIndex);
			String name = config.getName();
			BitmapFont nameFont = loadGeneralFont();
			Label.LabelStyle style = new Label.LabelStyle(nameFont, Color.WHITE);
			Label nameLabel = new Label(name, style);
			itemActor.addActor(nameLabel);
			nameLabel.setAlignment(1);
			nameLabel.setPosition(itemActor.getWidth() / 2, card.getY() + card.getHeight() - 20, 1);

			String word = config.getWord();
			BitmapFont wordFont = loadGeneralFont();
			Label.LabelStyle style2 = new Label.LabelStyle(wordFont, Color.WHITE);
			Label wordLabel = new Label(word, style2);
			itemActor.addActor(wordLabel);
			wordLabel.setAlignment(1);
			wordLabel.setPosition(itemActor.getWidth() / 2, card.getY() + 80, 1);

			// When the word is exactly "TIME", values get an "s" suffix.
			boolean timeFlag = "TIME".equals(config.getWord());

			// Saved upgrade level. It indexes getValues and getCosts below, so it must stay within
			// the lengths of those arrays.
			int starLevel = SaveData.getItem(itemType).getLevel();
			// one star per upgrade level, filled up to the current level
			Group starActor = new Group();
			starActor.setTransform(true);
			for (int star = 0; star < config.getLimit(); star++) {
				Image starImage;
				// With limit 5 and level 2, stars 0 and 1 use the filled image and stars 2 to 4
				// the empty one.
				if (starLevel > star) {
					starImage = SceneUtils.loadImage("dialog/SC-xingxing1.png");
				} else {
					starImage = SceneUtils.loadImage("dialog/SC-xingxing.png");
				}
				starActor.addActor(starImage);
				// Each star goes at the group's current width, which then grows to that star's
				// right edge, so the row packs without gaps.
				starImage.setPosition(starActor.getWidth(), 0);
				starActor.setWidth(starImage.getX() + starImage.getWidth());
			}

			itemActor.addActor(starActor);
			starActor.setPosition(itemActor.getWidth() / 2, card.getY() + 115, 4);

			// Level 0 shows the base value and level n shows values[n-1]; for example, level 2
			// shows values[1].
			int value = starLevel > 0 ? config.getValues()[starLevel - 1] : config.getBase();
			String levelValues = ParseUtils.format("%d%s", value, timeFlag ? "s" : "");

			BitmapFont valueFont = loadGeneralFont();
			Label.LabelStyle style3 = new Label.LabelStyle(valueFont, Color.WHITE);
			Label valueLabel = new Label(levelValues, style3);
			itemActor.addActor(valueLabel);

			// At or above the limit, only the current value is shown, centered, with no arrow or
			// buy button.
			if (starLevel >= config.getLimit()) {
				valueLabel.setAlignment(1);
				valueLabel.setPosition(itemActor.getWidth() / 2, card.getY() + 40, 1);
			} else {
				// current value -> next value, with an upgrade button
				levelValues = ParseUtils.format("%d%s", config.getValues()[starLevel], timeFlag ? "s" : "");

				BitmapFont nextValueFont = loadGeneralFont();
				Label.LabelStyle style4 = new Label.LabelStyle(nextValueFont, Color.WHITE);
				Label nextValueLabel = new Label(levelValues, style4);
				itemActor.addActor(nextValueLabel);

				Image arrow = SceneUtils.loadImage("dialog/jiantou.png");
				itemActor.addActor(arrow);
				arrow.setPosition(itemActor.getWidth() / 2, card.getY() + 40, 1);
				// The arrow is centered 40 above the card's bottom. Alignment 16 right-aligns the
				// current value 5 units to its left, and alignment 8 left-aligns the next value 5
				// units to its right.
				valueLabel.setPosition(arrow.getX() - 5, arrow.getY() + arrow.getHeight() / 2, 16);
				nextValueLabel.setPosition(arrow.getX() + arrow.getWidth() + 5, arrow.getY() + arrow.getHeight() / 2, 8);

				Image buyButton = SceneUtils.loadImage("dialog/goumaianniu.png");
				itemActor.addActor(buyButton);
				buyButton.setPosition(itemActor.getWidth() / 2, 0, 4);

				Image diamondIcon = SceneUtils.loadImage("dialog/zuanshi.png");
				diamondIcon.setScaling(Scaling.fit);
				diamondIcon.setSize(50, 50);
				itemActor.addActor(diamondIcon);

				// Price of the next level, read at the current level's index; level 0 pays
				// costs[0].
				int gems = config.getCosts()[starLevel];

				BitmapFont costFont = loadBuyFont();
				Label.LabelStyle style5 = new Label.LabelStyle(costFont, Color.WHITE);
				// The libgdx Label constructor sizes the label to this placeholder text, so the
				// real cost set below is centered inside that fixed-width box.
				Label costLabel = new Label("99999", style5);
				itemActor.addActor(costLabel);

				diamondIcon.setPosition(buyButton.getX() + 10, buyButton.getY() + 16);
				costLabel.setPosition(diamondIcon.getX() + diamondIcon.getWidth(), diamondIcon.getY() + diamondIcon.getHeight() / 2, 8);
				costLabel.setAlignment(1);
				costLabel.setText(ParseUtils.format("%d", gems));

				SceneUtils.disableTouch(diamondIcon);
				SceneUtils.disableTouch(costLabel);
				
				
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
				
				// The config travels as user object so buttonListener can hand it to buyUpgrade.
				buyButton.setUserObject(config);
				buyButton.addListener(new TouchFeedbackListener(buttonListener));
			}
		}

		return itemActor;
	}

	/**
	 * Buys one upgrade level for the item behind the given config if the wallet holds enough
	 * diamonds.
	 */
	protected void buyUpgrade(LevelLimitConfig config) {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		int id = config.getId();
		// The saved item key is config id plus one; for example, config id 3 reads and raises
		// SaveData item 4.
		int level = id + 1;
		int currentLevel = SaveData.getItem(level).getLevel();

		int price = config.getCosts()[currentLevel];

		// With too few diamonds it opens ShopDialog, and the wallet and saved level stay
		// unchanged.
		if (Wallet.getInstance().getDiamonds() < price) {

			ShopDialog.showShop();

		} else {
			// Level and wallet change and are saved before refreshItemList, so the rebuilt cards
			// read the new level from SaveData.
			Wallet.getInstance().spendDiamonds(price);
			SaveData.getItem(level).addLevel(1.0F);
			SaveData.save();
			
			refreshItemList();

			// Digits are joined without a separator and record the level before the purchase; item
			// 4 bought from level 2 logs "buyItemLevelUp42".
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

	/**
	 * Returns the shop already on top of PopupManager if there is one, otherwise opens a new one.
	 * Repeated calls therefore don't stack duplicate shops.
	 */
	public static ItemShopDialog getInstance() {
		CallGuard.check(CallGuard.flag() ? 1 : 0);
		if (PopupManager.peek() instanceof ItemShopDialog) {
			return (ItemShopDialog) PopupManager.peek();
		}
		ItemShopDialog dialog = new ItemShopDialog();
		PopupManager.open(dialog);
		return dialog;
	}

}
