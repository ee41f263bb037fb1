/*
 * Shows a popup with a bouncing gift box that the player taps once to open for a random bonus.
 * Tapping plays a rewarded video when one is ready, otherwise an interstitial, and the ad callback
 * starts openGift. openGift shakes the box, pops the lid with a light burst, and then calls
 * giveReward. giveReward picks an item type, adds its amount to GameState or to the player's
 * timers, and shows the icon with a "+N" label. setPlayer must be called before a duration bonus
 * is rolled, because those branches read and write the player.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.ads.AdManager;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.game.player.Player;
import com.badlogic.gdx.game.player.TimeItem;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.helper.ItemAssets;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.helper.RandomUtils;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.home.BasePopup;
import com.badlogic.gdx.home.ItemShopDialog;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class GiftDialog extends BasePopup {

	/**
	 * giftBoxUp is the lid and giftBox the base; while the lid still runs its opening actions, new
	 * taps are ignored.
	 */
	Image giftBoxUp, giftBox;
	Group giftBoxes;
	Player player;
	/**
	 * Set only at the end of giveReward, after which touchDown refuses to open the box again.
	 */
	boolean rewarded = false;

	public GiftDialog() {
		super();
		addBackdrop();

		// pop up bg
		NinePatch bgSprite = new NinePatch(SceneUtils.loadNearestSprite("dialog/dialog_box.png"), 30, 30, 30, 30);
		Image bg = new Image(bgSprite);
		addActor(bg);
		bg.setSize(470, 405);
		bg.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);

		NinePatch txtSprite = new NinePatch(SceneUtils.loadNearestSprite("dialog/txt_box.png"), 25, 25, 25, 25);
		Image txtBg = new Image(txtSprite);
		addActor(txtBg);
		txtBg.setSize(340, 255);
		txtBg.setPosition(bg.getX() + bg.getWidth() / 2, bg.getY() + bg.getHeight() / 2, Align.center);
		// Raises the text box by 20 so the start button fits below it inside the background.
		txtBg.moveBy(0, 20);

		Image btnStart = SceneUtils.loadImage("dialog/btn_start.png");
		addActor(btnStart);
		btnStart.setPosition(bg.getX() + bg.getWidth() / 2, bg.getY() + 25, Align.bottom);

		// create big gift boxes
		giftBoxUp = SceneUtils.loadImage("dialog/gift_box_up.png");
		giftBox = SceneUtils.loadImage("dialog/gift_box.png");

		giftBoxes = new Group();
		addActor(giftBoxes);
		giftBoxes.setSize(215, 215);
		giftBoxes.addActor(giftBox);
		giftBoxes.addActor(giftBoxUp);
		// The group has not been positioned yet, so getX() is 0 and the base is centred at x 107.5
		// of the 215-wide group.
		giftBox.setPosition(giftBoxes.getX() + giftBoxes.getWidth() / 2, 5, Align.bottom);
		giftBoxUp.setPosition(giftBox.getX() + giftBox.getWidth() / 2, giftBox.getY() + 80, Align.bottom);
		giftBoxes.setPosition(txtBg.getX() + txtBg.getWidth() / 2, txtBg.getY() + 20, Align.bottom);
		// A bottom origin makes the squash and stretch scale around the base, so the box seems to
		// land rather than grow from its middle.
		giftBoxes.setOrigin(Align.bottom);

		// jump animation
		giftBoxes.addAction(Actions.repeat(-1, Actions.sequence(Actions.delay(0.8f), Actions.scaleTo(1.1f, 0.9f, 0.2f),
				Actions.scaleTo(0.9f, 1.1f, 0.15f), Actions.scaleTo(1.08f, 0.92f, 0.1f),
				Actions.scaleTo(0.95f, 1.05f, 0.06f), Actions.scaleTo(1.0f, 1.0f, 0.06f))));
		// touches
		giftBoxes.addListener(new InputListener() {
			@Override
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
				// only listen the click while the gift box is not opened
				if(!giftBoxUp.hasActions() && !rewarded){
					if(AdManager.isVideoReady()){
						// free gift if we can show ad
						AdManager.showVideo("startLevel", new AnimationListener<Boolean>() {
							@Override
							public void onEvent(Boolean show) {
								// A null or false result means the video was not watched, so the
								// gift stays closed.
								if (show != null && show) {
									openGift(true);
								}
							}
						});
					}else{
						// otherwise open the gift without the video
						AdManager.showInterstitial(new Callback() {
							@Override
							public void call() {
								openGift(false);
							}
						});
					}
					// Returning true consumes the touch; once opened or rewarded, the box returns
					// false and lets the event pass.
					return true;
				}
				return false;
			}
		});

		Image adSign = SceneUtils.loadImage("dialog/ads_sign.png");
		addActor(adSign);
		adSign.setPosition(txtBg.getX() + 45, txtBg.getY() + 10);
		SceneUtils.disableTouch(adSign);

		// back button
		Image btnBack = SceneUtils.loadImage("dialog/btn_close.png");
		addActor(btnBack);
		btnBack.setOrigin(Align.center);
		btnBack.setScale(0.5f);
		btnBack.setPosition(bg.getX() + bg.getWidth(), bg.getY() + bg.getHeight(), Align.center);
		btnBack.moveBy(-10, -10);
		btnBack.addListener(new TouchFeedbackListener(
				new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
					@Override
					public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor b) {
						onBack();
					}
				}));
		btnStart.addListener(new TouchFeedbackListener(
				new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
					@Override
					public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor b) {
						onBack();
					}
				}));
	}

	public void setPlayer(Player player){
		this.player = player;
	}

	private void openGift(final boolean reward) {
		// Stops the bounce and resets the scale, so the shake starts from the resting size and not
		// from a squashed frame.
		giftBoxes.clearActions();
		giftBoxes.setScale(1f);
		// The base position is saved so that the final moveTo undoes any drift left by the
		// zero-duration shake steps.
		final float gx = giftBox.getX();
		final float gy = giftBox.getY();

		giftBox.addAction(Actions.sequence(
				Actions.moveBy(5f, 5f),
				Actions.moveBy(-5f, 0f),
				Actions.moveBy(5f, -5f),
				Actions.moveBy(-5f, 0f),
				Actions.moveBy(5f, 5f),
				Actions.moveBy(-10f, -10f),
				Actions.moveBy(5f, 5f),
				Actions.moveTo(gx, gy)
		));

		giftBoxUp.setOrigin(Align.center);
		// The lid wobbles, spawns the light, springs 90 up with a swingOut ease over 0.2s, grants
		// the reward, and then fades over 0.2s.
		giftBoxUp.addAction(Actions.sequence(
				Actions.rotateTo(10f), Actions.moveBy(-5f, -5f), Actions.rotateTo(-10f), Actions.moveBy(10f, 10f),
				Actions.rotateTo(10f), Actions.moveBy(-5f, 0f), new RunnableAction() {
					@Override
					public void run() {
						// add the light
						Image light = SceneUtils.loadImage("dialog/world_light.png");
						giftBoxes.addActor(light);
						// keep the lid in front of the light
						giftBoxUp.setZIndex(giftBoxes.getChildren().size + 1);
						// Centred at (80,87) and then shifted to (115,112) inside the group, near
						// the lid's new spot.
						light.setPosition(80, 87, Align.center);
						light.moveBy(35, 25);
						light.setOrigin(Align.center);
						light.setScale(2f);
						// One full turn every 0.1s. The parallel below ends at 0.4s (scale to 4 in
						// 0.3s, fade from 0.3s to 0.4s), and then the light is removed together
						// with this spin.
						light.addAction(Actions.repeat(-1,
								Actions.rotateBy(360f, 0.1f)
						));
						light.addAction(Actions.sequence(
								Actions.parallel(
										Actions.scaleTo(4f, 4f, 0.3f),
										Actions.sequence(
												Actions.delay(0.3f),
												Actions.fadeOut(0.1f)
										)
								),
								Actions.removeActor()
						));
					}
				},
				Actions.moveBy(0f, 90f, 0.2f, com.badlogic.gdx.math.Interpolation.swingOut),
				new RunnableAction() {
					@Override
					public void run() {
						// add bonuses to player
						giveReward(reward);
					}
				},
				Actions.fadeOut(0.2f)
				)
		);
	}


	private void giveReward(boolean reward) {
		// With the 215 by 215 group, the icon centre is (107.5, 157.5), above the box.
		float ox = giftBoxes.getWidth() / 2;
		float oy = giftBoxes.getHeight() / 2 + 50;
		// pick any type except the first one
		int index = RandomUtils.randomInt(ItemType.values().length - 1);
		// The one-step offset means values()[0] is never picked.
		ItemType type = ItemType.values()[index + 1];
		int value = 0;
		boolean plural = false;
		switch (type) {
			case Bomb:
				// The bomb counter is set back to a whole number after adding.
				value = RandomUtils.randomInt(2, 4);
				GameState.bombs.add(value);
				GameState.bombs.setValue(GameState.bombs.getIntValue());
				break;
			case JumpShoes:
				value = RandomUtils.randomInt(2, 5);
				plural = true;
				// Duration bonuses add to whatever time the player already has; for example, 4
				// remaining plus a roll of 3 gives 7.
				player.setJumpShoesDuration(player.getJumpShoesDuration() + value);
				break;
			case Life:
				value = RandomUtils.randomInt(1, 3);
				GameState.lives.add(value);
				break;
			case Magnet:
				value = RandomUtils.randomInt(2, 5);
				plural = true;
				player.setMagnetDuration(player.getMagnetDuration() + value);
				break;
			case Shield:
				value = RandomUtils.randomInt(2, 4);
				plural = true;
				player.setShieldDuration(player.getShieldDuration() + value);
				break;
			case SpeedShoes:
				value = RandomUtils.randomInt(2, 5);
				plural = true;
				player.setSpeedDuration(player.getSpeedDuration() + value);
				break;
			case Time:
				value = RandomUtils.randomInt(5, 20);
				plural = true;
				TimeItem.timeBonus += value;
				break;
			// An unhandled type keeps value 0, so the label reads "+0s".
			default:
				plural = true;
				break;
		}
		// display the icon & text
		String path = ItemAssets.getBonusIconPath(type);
		Image icon = SceneUtils.loadImage(path);
		giftBoxes.addActor(icon);
		icon.setPosition(ox, oy, Align.center);
		// The "s" suffix marks bonuses counted in seconds: Magnet with 3 gives "+3s", while Life
		// with 2 gives "+2".
		String text = ParseUtils.format("+%d%s", value, (plural ? "s" : ""));
		Label lbl = new Label(
				text, new Label.LabelStyle(ItemShopDialog.loadGeneralFont(), com.badlogic.gdx.graphics.Color.WHITE)
		);
		giftBoxes.addActor(lbl);
		// 1 is the value of Align.center, so the text is centred within the label's bounds.
		lbl.setAlignment(1);
		lbl.setPosition(icon.getX() + icon.getWidth() / 2, icon.getY(), Align.center);
		// Set only after the icon and label are added, so a tap during the opening is blocked by
		// the lid's actions and a later tap by this flag.
		rewarded = true;
	}

	@Override
	public void show() {
		// Only toggles visibility and plays no entrance animation; the gift state and rewarded
		// flag are kept across shows.
		setVisible(true);
	}

	@Override
	public void hide() {
		setVisible(false);
		// hideListener comes from BasePopup and lets the owner react once this popup is hidden.
		if (hideListener != null) {
			hideListener.onEvent(this);
		}
	}

	@Override
	protected void onShow() {

	}

	@Override
	protected void onHide() {

	}
}
