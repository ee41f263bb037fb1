/*
 * Builds a 460 by 240 box centred in the popup, with the question label, a LEAVE button, and a 70
 * by 70 close button on the box's top-right corner. LEAVE ends the application through
 * Gdx.app.exit, and close calls hide. onShow and onHide do nothing, so the dialog keeps no state
 * between showings.
 */
package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.helper.LabelFactory;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.home.BasePopup;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * The exit prompt the home screen opens on Back: its button leaves the game, its close button or
 * another Back returns to the home screen.
 */
public class ExitDialog extends BasePopup {
	public ExitDialog() {
		addBackdrop();
		Image box = new Image(new NinePatch(SceneUtils.loadNearestSprite("dialog/dialog_box.png"), 30, 30, 30, 30));
		box.setSize(460, 240);
		addActor(box);
		box.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

		Label question = LabelFactory.createTextLabel("Leave the game?");
		addActor(question);
		question.setPosition(getWidth() / 2, box.getY() + 165, Align.center);
		question.setAlignment(Align.center);

		// The group has the same 180 by 70 size as its background, so the whole button is the
		// touch target and the label placed at (90, 35) sits in its centre.
		Group leave = new Group();
		Image leaveBackground = new Image(new NinePatch(SceneUtils.loadNearestSprite("dialog/txt_box.png"), 25, 25, 25, 25));
		leaveBackground.setSize(180, 70);
		leave.addActor(leaveBackground);
		leave.setSize(180, 70);
		Label leaveLabel = LabelFactory.createTextLabel("LEAVE");
		leave.addActor(leaveLabel);
		leaveLabel.setPosition(90, 35, Align.center);
		leaveLabel.setAlignment(Align.center);
		addActor(leave);
		// The button's bottom is 40 above the box bottom, under the question, whose centre is 165
		// above it.
		leave.setPosition(getWidth() / 2, box.getY() + 40, Align.bottom);
		leave.addListener(new TouchFeedbackListener(actor -> Gdx.app.exit()));

		Image close = SceneUtils.loadImage("dialog/btn_close.png");
		addActor(close);
		close.setSize(70, 70);
		// Centred 10 pixels in from the box's top-right corner, so most of the button overhangs
		// the box.
		close.setPosition(box.getRight() - 10, box.getTop() - 10, Align.center);
		close.addListener(new TouchFeedbackListener(actor -> hide()));
	}

	@Override
	protected void onShow() {
	}

	@Override
	protected void onHide() {
	}
}
