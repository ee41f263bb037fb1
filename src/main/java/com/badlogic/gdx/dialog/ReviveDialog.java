/*
 * Lays out a dialog box centred in the popup, with a title, a video button and a pay button side
 * by side, the price above the pay button and a close button on the box's corner; every piece is
 * placed from the box's position. The two offer buttons react only while active is set through
 * setActive, so a caller has to enable the dialog before it takes a choice. Each time the popup
 * shows, the video button is shown or hidden by whether AdManager has a video ready. Hiding tells
 * closeListener, if one is set.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.ads.AdManager;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.helper.LabelFactory;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.home.BasePopup;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The offer to play on once the last life is lost: for a watched video, or for 300 diamonds.
 * resultListener hears true after a video that was watched to its reward, false when the player
 * chose to pay; listener hears that the offer was closed.
 */
public class ReviveDialog extends BasePopup {
	/**
	 * The dialog only displays this amount; the pay button reports false to resultListener and
	 * takes no diamonds itself, so charging them is left to the listener's owner.
	 */
	public static final int PRICE = 300;

	public AnimationListener<com.badlogic.gdx.scenes.scene2d.Group> closeListener;
	public AnimationListener<Boolean> resultListener;
	/**
	 * Starts false, so both offer buttons ignore touches until setActive(true) is called.
	 */
	boolean active;
	Image videoButton;

	public ReviveDialog() {
		addBackdrop();

		// The 30-pixel nine-patch borders keep the corners unstretched when the box is sized to
		// 470 by 360.
		Image bg = new Image(new NinePatch(SceneUtils.loadNearestSprite("dialog/dialog_box.png"), 30, 30, 30, 30));
		addActor(bg);
		bg.setSize(470, 360);
		// The box must be placed before the other actors, because they are positioned from its X
		// and Y.
		bg.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);

		Image title = SceneUtils.loadImage("dialog/you-died.png");
		addActor(title);
		title.setPosition(bg.getX() + bg.getWidth() / 2, bg.getY() + bg.getHeight() - 40, Align.top);

		videoButton = SceneUtils.loadImage("dialog/kandianshi.png");
		addActor(videoButton);
		// A quarter and three quarters of the box width split the two buttons: with a 470-wide box
		// the video button is centred 117.5 from the left edge and the pay button 352.5, both 40
		// above the box bottom.
		videoButton.setPosition(bg.getX() + bg.getWidth() / 4, bg.getY() + 40, Align.bottom);
		videoButton.addListener(new TouchFeedbackListener(new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
			@Override
			public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
				// resultListener goes to AdManager along with the placement name, so the result
				// reaches that listener only through AdManager.
				if (active) AdManager.showVideo("Revive", resultListener);
			}
		}));

		Image payButton = SceneUtils.loadImage("dialog/btn_continue.png");
		addActor(payButton);
		payButton.setPosition(bg.getX() + bg.getWidth() * 3 / 4, bg.getY() + 40, Align.bottom);
		payButton.addListener(new TouchFeedbackListener(new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
			@Override
			public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
				// resultListener is called with no null check, so it must be set before the dialog
				// is made active.
				if (active) resultListener.onEvent(false);
			}
		}));
		Image diamond = SceneUtils.loadImage("dialog/zuanshi.png");
		addActor(diamond);
		// The icon is decoration only and takes no touches.
		SceneUtils.disableTouch(diamond);
		// The icon's centre sits 30 left of the pay button's centre and 30 above its top; the
		// price label then starts 5 pixels right of the icon, centred on it vertically.
		diamond.setPosition(payButton.getX() + payButton.getWidth() / 2 - 30, payButton.getY() + payButton.getHeight() + 30, Align.center);
		Label price = LabelFactory.createTextLabel(String.valueOf(PRICE));
		addActor(price);
		price.setPosition(diamond.getX() + diamond.getWidth() + 5, diamond.getY() + diamond.getHeight() / 2, Align.left);

		Image closeButton = SceneUtils.loadImage("dialog/btn_close.png");
		addActor(closeButton);
		// Centred on the box's top-right corner, then moved 10 left and 10 down so it overhangs
		// the corner less.
		closeButton.setPosition(bg.getX() + bg.getWidth(), bg.getY() + bg.getHeight(), Align.center);
		closeButton.moveBy(-10, -10);
		closeButton.addListener(new TouchFeedbackListener(new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
			@Override
			public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
				// Closing goes through the popup's back handling and does not call resultListener.
				onBack();
			}
		}));
	}

	/** Only an active offer takes the player's choice. */
	public void setActive(boolean active) {
		this.active = active;
	}

	/** Takes the offer down without telling the listener. */
	public void reset() {
		// active is left as it was, so setActive(false) must be called separately to stop the
		// buttons taking a choice.
		setVisible(false);
	}

	@Override
	protected void onShow() {
		// Checked on every showing because a video can be ready one time and not the next; while
		// hidden, the button cannot be touched either.
		videoButton.setVisible(AdManager.isVideoReady());
	}

	@Override
	protected void onHide() {
		// closeListener is optional and receives the dialog itself as the Group.
		if (closeListener != null) closeListener.onEvent(this);
	}
}
