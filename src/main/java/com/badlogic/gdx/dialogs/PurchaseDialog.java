/*
 * Shows the first entry of ShopDialog's diamond amounts and prices, with the first diamond image
 * from ItemAssets, in a 420 by 330 box. A tap on the buy image logs the click under place and asks
 * GameServices to purchase the store config's first product ID. The purchase callback shows the
 * diamond reward, logs success and hides the popup. Index 0 of the amount, price and product
 * arrays has to describe the same pack, or the offer shows one pack and sells another.
 */
package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.helper.DialogFactory;
import com.badlogic.gdx.helper.ItemAssets;
import com.badlogic.gdx.helper.LabelFactory;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.home.BasePopup;
import com.badlogic.gdx.home.ShopDialog;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.services.GameServices;
import com.badlogic.gdx.utils.Align;

/**
 * The purchase offer: the shop's first diamond pack, bought through the store from this popup.
 * A delivered purchase credits the pack's diamonds and closes the offer.
 */
public class PurchaseDialog extends BasePopup {
	/**
	 * Used only as the placement name in the click and success logs.
	 */
	private final String place;

	public PurchaseDialog(String place) {
		this.place = place;
		addBackdrop();
		Image box = new Image(new NinePatch(SceneUtils.loadNearestSprite("dialog/dialog_box.png"), 30, 30, 30, 30));
		box.setSize(420, 330);
		addActor(box);
		box.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

		Label title = LabelFactory.createTextLabel("Special offer");
		addActor(title);
		title.setPosition(getWidth() / 2, box.getTop() - 45, Align.center);
		title.setAlignment(Align.center);

		Image diamonds = SceneUtils.loadImage(ItemAssets.diamondPaths[0]);
		addActor(diamonds);
		diamonds.setPosition(getWidth() / 2, box.getY() + 185, Align.center);

		// An amount of 500 would show as x500.
		Label amount = LabelFactory.createTextLabel(ParseUtils.format("x%d", ShopDialog.diamondAmounts[0]));
		addActor(amount);
		amount.setPosition(getWidth() / 2, box.getY() + 130, Align.center);
		amount.setAlignment(Align.center);

		Image buy = SceneUtils.loadImage("dialog/goumaianniu.png");
		addActor(buy);
		buy.setPosition(getWidth() / 2, box.getY() + 30, Align.bottom);
		Label price = LabelFactory.createBuyFontLabel();
		// Two decimals are always printed: a price of 2 shows as "$ 2.00" and 4.99 as "$ 4.99".
		price.setText(ParseUtils.format("$ %.2f", ShopDialog.priceValues[0]));
		SceneUtils.sizeToPref(price);
		// The label lies on top of the buy image; with touch off, taps on it reach the button
		// underneath.
		SceneUtils.disableTouch(price);
		addActor(price);
		price.setPosition(buy.getX() + buy.getWidth() / 2, buy.getY() + buy.getHeight() / 2, Align.center);
		price.setAlignment(Align.center);
		buy.addListener(new TouchFeedbackListener(actor -> buy()));

		Image close = SceneUtils.loadImage("dialog/btn_close.png");
		addActor(close);
		close.setSize(70, 70);
		close.setPosition(box.getRight() - 10, box.getTop() - 10, Align.center);
		close.addListener(new TouchFeedbackListener(actor -> hide()));
	}

	private void buy() {
		GameServices.logPurchaseClick(place, 1);
		GameServices.purchase(GameServices.getStoreConfig().getProductIds()[0], sku -> {
			// The reward is added to the parent rather than this popup so that it stays on screen
			// after hide() below; it is centred at half this popup's width and height.
			DialogFactory.showItemReward(ItemType.Diamond, ShopDialog.diamondAmounts[0], getParent(), getWidth() / 2, getHeight() / 2);
			GameServices.logPurchaseSuccess(place, 1);
			hide();
		});
	}

	@Override
	protected void onShow() {
	}

	@Override
	protected void onHide() {
	}
}
