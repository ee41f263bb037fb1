/*
 * Shows a popup grid of up to 25 level buttons for the current map inside a vertical scroll pane,
 * with a separate knob image acting as its scrollbar. initView builds the actors once, and show
 * rebuilds the grid each time from the star config and save data. The knob and the pane are kept
 * in step both ways: KnobDragListener sets the pane from the knob, and ScrollSyncAction moves the
 * knob to follow the pane every frame. Both go through scrollFraction, knobStartY and scrollRange.
 * Tapping an unlocked button stores its level in GameState.currentLevel.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.level.config.StarConfig;
import com.badlogic.gdx.helper.LabelFactory;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.home.BasePopup;
import com.badlogic.gdx.home.ItemShopDialog;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.manager.StateController;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.manager.ConfigLoader;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.q.ResourceManager;
import com.badlogic.gdx.widgets.BitmapFontLabel;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LevelSelectDialog extends BasePopup {
	com.badlogic.gdx.scenes.scene2d.Group levelTable;
	com.badlogic.gdx.scenes.scene2d.ui.ScrollPane levelScroll;
	Image scrollKnob;
	/**
	 * Starts as an offset above the background's bottom edge; initView overwrites it with the
	 * knob's absolute y, which is the top of its travel.
	 */
	float knobStartY = 405;
	/**
	 * Distance the knob travels downward from knobStartY, in stage units.
	 */
	float scrollRange = 325;
	Image overlay;
	Image background;

	com.badlogic.gdx.scenes.scene2d.InputListener knobDragListener = new KnobDragListener(this);

	/**
	 * Knob at knobStartY gives 0 and at knobStartY - 325 gives 1; a knob 162.5 below the start
	 * gives 0.5.
	 */
	final float scrollFraction() {
		return (knobStartY - scrollKnob.getY()) / scrollRange;
	}

	public LevelSelectDialog() {
		initView();
	}

	@Override
	public void show() {
		populateLevels();
		setShowing(true);
	}

	@Override
	public void hide() {
		setShowing(false);
	}

	private void populateLevels() {
		levelTable.clearChildren();
		// currentMap counts from 1, so map 2 starts at index 25, which is level 26.
		int from = (StateController.currentMap - 1) * 25;
		// Levels on this page, e.g. 60 levels on map 3 gives from 50 and min(25, 10) = 10.
		int maxlevelOfPage = Math.min(25, ConfigLoader.getAll(StarConfig.class).size() - from);
		int to = maxlevelOfPage + from;
		// Index of the top row: 10 levels give 10/5 - 1 = 1 (rows 0 and 1), and 12 levels give 2 -
		// 0 = 2 (rows 0 to 2).
		int rowNum = maxlevelOfPage / 5 - ((maxlevelOfPage % 5 == 0) ? 1 : 0);
		// The loop end is kept within the total level count.
		to = Math.min(ConfigLoader.getAll(StarConfig.class).size(), to);
		for (int i = from; i < to; i++) {
			com.badlogic.gdx.scenes.scene2d.Group cell = createLevelButton(i + 1);
			levelTable.addActor(cell);
			int x = (i - from) % 5;
			// Scene2d y grows upward, so the first level goes in the highest row and the levels
			// read top-down.
			int y = rowNum - (i - from) / 5;
			float paddingY = 5;
			float paddingX = 22;
			cell.setPosition(x * (cell.getWidth() + paddingX) + paddingX / 2, y * (cell.getHeight() + paddingY) + paddingY);
			if (i == from) {
				// The first cell sits in the top row, so its top edge plus padding sets the
				// table's height and with it the pane's scroll range.
				levelTable.setHeight(cell.getY() + cell.getHeight() + paddingY);
			}

		}
		// Lets the pane pick up the new table height before it is scrolled.
		levelScroll.layout();
	}

	private boolean isLevelUnlocked(int level) {
		// Desktop builds look for the level file itself
		if (com.badlogic.gdx.Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.Desktop) {
			return ResourceManager.resolve(ParseUtils.format("tmx/Level_%d.tmx", level)).exists();
		} else {
			return ConfigLoader.get(StarConfig.class, level) != null;
		}
	}

	private com.badlogic.gdx.scenes.scene2d.Group createLevelButton(int level) {
		// Number shown on the button within its page: level 50 gives 0, which becomes 25.
		int slevel = level % 25;
		if (slevel == 0)
			slevel = 25;
		com.badlogic.gdx.scenes.scene2d.Group button = new com.badlogic.gdx.scenes.scene2d.Group();
		button.setTransform(false);
		boolean mlevel = isLevelUnlocked(level);
		// A button is active only when the level exists and the previous level has been starred.
		boolean unlocked = mlevel && isLevelAvailable(level);
		int numStars = SaveData.get().getStars(level);
		Image bg;
		if (unlocked) {
			bg = SceneUtils.loadImage("dialog/btn_level_on.png");
		} else {
			bg = SceneUtils.loadImage("dialog/btn_level_off.png");
		}
		button.addActor(bg);
		button.setSize(bg.getWidth(), bg.getHeight());
		if (unlocked && numStars > 0) {
			for (int i = 0; i < numStars; i++) {
				Image star = SceneUtils.loadImage("dialog/xing_level_btn.png");
				button.addActor(star);
				SceneUtils.disableTouch(star);
				// Align 1 centres each star; the stars run left to right, overlapping by 2 units.
				star.setPosition(27 + i * (star.getWidth() - 2), 81, 1);
			}
		}

		BitmapFontLabel label = LabelFactory.createNumberFont();
		label.setText(String.valueOf(slevel));
		label.setPosition(button.getWidth() / 2, button.getHeight() / 2 - 35 + 8, 1);
		button.addActor(label);

		if (unlocked) {
			// The level is stored on the image so the shared listener can read it back from the
			// touched actor.
			bg.setUserObject(Integer.valueOf(level));
			bg.addListener(new TouchFeedbackListener(new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
				@Override
				public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
					selectLevel(((Integer) actor.getUserObject()));
				}
			}));
		}
		return button;
	}

	// A level opens once the previous one has at least one star
	private boolean isLevelAvailable(int level) {
		if (SoundPaths.debug)
			return true;

		return (level == 1) || (SaveData.get().getStars(level - 1) > 0);
	}

	public void selectLevel(int level) {
		GameState.currentLevel = level;
		ItemShopDialog.getInstance();
	}

	protected void initView() {
		overlay = addBackdrop();
		background = SceneUtils.loadImage("xpic/dialog_select_level.png");
		addActor(background);
		background.setPosition((getWidth() / 2), (getHeight() / 2) + 40, 1);

		levelTable = new com.badlogic.gdx.scenes.scene2d.Group();

		levelTable.setTransform(false);
		// Placeholder size; populateLevels replaces the height to fit the page.
		levelTable.setSize(680, 4 * 200);
		levelScroll = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(levelTable);
		addActor(levelScroll);

		levelScroll.setSize(680, 2 * 215);
		// With overscroll off, the pane cannot scroll past its ends.
		levelScroll.setOverscroll(false, false);
		levelScroll.setPosition(background.getX() + 50, background.getY() + 30);
		levelScroll.layout();
		com.badlogic.gdx.scenes.scene2d.Actor scrollAction = new com.badlogic.gdx.scenes.scene2d.Actor();
		addActor(scrollAction);
		// ScrollSyncAction returns false from act, so it stays on this actor and runs every frame.
		scrollAction.addAction(new ScrollSyncAction(this));

		scrollKnob = SceneUtils.loadImage("dialog/btn_scroll.png");
		addActor(scrollKnob);
		// Align 1 centres the knob, but getY returns its bottom edge, and that bottom edge becomes
		// the top of its travel.
		scrollKnob.setPosition(background.getX() + 777.5f, background.getY() + knobStartY, 1);
		knobStartY = scrollKnob.getY();
		scrollKnob.addListener(knobDragListener);

		Image closeButton = SceneUtils.loadImage("dialog/btn_close.png");
		addActor(closeButton);
		closeButton.setSize(100, 100);

		// Align 18 is top plus right, so the button's top-right corner sits on the background's
		// top-right corner.
		closeButton.setPosition(background.getX() + background.getWidth(), background.getY() + background.getHeight(), 18);
		closeButton.addListener(new TouchFeedbackListener(new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {

			@Override
			public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
				onBack();
			}
		}));

	}

	@Override
	protected void onShow() {
	}

	@Override
	protected void onHide() {
	}
}
