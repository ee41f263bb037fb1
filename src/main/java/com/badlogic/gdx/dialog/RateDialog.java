/*
 * Asks the player to rate the game, unless SaveData already records that they have. showRateDialog
 * adds a new dialog onto the top popup and shows it. The rate button opens RatingLink, sets and
 * saves the rated flag, then calls closeWithCallback, which runs the caller's callback and removes
 * the dialog. hide also ends in closeWithCallback.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.home.BasePopup;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.platform.RatingLink;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class RateDialog extends BasePopup {
	Callback callback;

	public static void showRateDialog(Callback callback) {
		// Once rated, nothing is shown and the callback is not called.
		if (!SaveData.get().rated) {
			RateDialog dialog = new RateDialog(callback);
			// Adds the new dialog to the popup on top of the stack before showing it.
			PopupManager.peek().addActor(dialog);
			dialog.show();
			System.out.println("ShowRATE..");
		}
	}

	protected void closeWithCallback() {
		// The callback may be null; the dialog is removed either way.
		if (callback != null)
			callback.call();
		remove();
	}

	public RateDialog(Callback callback) {
		// Sized to the stage before buildLayout, which centres its parts on getWidth and
		// getHeight.
		SceneUtils.fillStage(this);
		this.callback = callback;
		buildLayout();
	}

	@Override
	public void show() {
		setShowing(true);
	}

	@Override
	public void hide() {
		setShowing(false);
		closeWithCallback();
	}

	protected void buildLayout() {
		Image overlay = SceneUtils.newFullScreenImage();
		overlay.setColor(com.badlogic.gdx.graphics.Color.BLACK);
		addActor(overlay);
		// The alpha is set after setColor, so the black overlay keeps 40 percent opacity instead
		// of full.
		overlay.getColor().a = 0.4f;

		com.badlogic.gdx.graphics.g2d.NinePatch drawable = new com.badlogic.gdx.graphics.g2d.NinePatch(
				SceneUtils.loadNearestSprite("dialog/dialog_box.png"), 30, 30, 30, 30);
		Image bg = new Image(drawable);
		addActor(bg);
		bg.setSize(535, 355);
		bg.setPosition(getWidth() / 2, getHeight() / 2, 1);

		Image title = SceneUtils.loadImage("dialog/title_rate_us.png");
		addActor(title);
		title.setPosition(bg.getX() + bg.getWidth() / 2, bg.getY() + bg.getHeight(), 1);
		title.moveBy(0, -20);

		com.badlogic.gdx.graphics.g2d.NinePatch txtbox = new com.badlogic.gdx.graphics.g2d.NinePatch(
				SceneUtils.loadNearestSprite("dialog/txt_box.png"), 25, 25, 25, 25);
		Image txt = new Image(txtbox);
		addActor(txt);
		txt.setSize(430, 195);
		txt.setPosition(bg.getX() + bg.getWidth() / 2, bg.getY() + bg.getHeight() / 2, 1);
		txt.moveBy(0, 20);

		{
			Image rate = SceneUtils.loadImage("dialog/txt_rate.png");
			addActor(rate);
			rate.setPosition(txt.getX() + txt.getWidth() / 2, txt.getY() + txt.getHeight() / 2, 1);
		}

		Image btn = SceneUtils.loadImage("dialog/btn_rate.png");
		addActor(btn);
		// Align 4 is bottom, so the button's bottom centre sits 35 units above the box's bottom
		// edge.
		btn.setPosition(bg.getX() + bg.getWidth() / 2, bg.getY() + 35, 4);

		Image closeButton = SceneUtils.loadImage("dialog/btn_close.png");
		addActor(closeButton);
		// Fit keeps the image's aspect ratio when it is squeezed into 85 by 85.
		closeButton.setScaling(Scaling.fit);
		closeButton.setSize(85, 85);

		closeButton.setPosition(bg.getX() + bg.getWidth(), bg.getY() + bg.getHeight(), 1);
		closeButton.moveBy(-10, -10);
		closeButton.addListener(new TouchFeedbackListener(new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
			@Override
			public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
				onBack();
			}
		}));

		btn.addListener(new TouchFeedbackListener(new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
			@Override
			public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
				RatingLink.getInstance().open();
				// The flag is saved before closing so showRateDialog will not open the dialog
				// again.
				SaveData.get().rated = true;
				SaveData.save();
				closeWithCallback();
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
