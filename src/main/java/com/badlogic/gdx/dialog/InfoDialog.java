/*
 * An item info popup with a nine-patch box, a close button, the item's name, its bonus icon and a
 * wrapped description. The constructor builds a fixed layout measured from the box's lower-left
 * corner. setOwner stores the item, and show makes the popup visible and then calls refresh, which
 * fills the texts and icon from the item's config. The owner must therefore be set before show for
 * the content to match.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.level.config.LevelLimitConfig;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.helper.ItemAssets;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.home.BasePopup;
import com.badlogic.gdx.home.ItemShopDialog;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class InfoDialog extends BasePopup {
    ItemType item;

    Image background;
    Image closeButton;

    Label titleLabel;
    Image iconImage;
    Label bodyLabel;

    public InfoDialog() {
        addBackdrop();

        background = new Image(new com.badlogic.gdx.graphics.g2d.NinePatch(SceneUtils.loadNearestSprite("dialog/dialog_box.png"), 32, 32, 32, 32));
        background.setSize(460,540);
        addActor(background);

        // Align 1 centers the 460x540 box in the popup; all later positions are offsets from its
        // corner.
        background.setPosition(getWidth() / 2, getHeight() / 2, 1);

        closeButton = SceneUtils.loadImage("dialog/btn_close.png");
        addActor(closeButton);
        closeButton.setScaling(Scaling.fit);
        closeButton.setSize(85,85);
        // Centered on the box's top-right corner, so the button straddles the border.
        closeButton.setPosition(background.getX() + background.getWidth(), background.getY() + background.getHeight(), 1);
        closeButton.addListener(new TouchFeedbackListener(new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
            @Override
            public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
                InfoDialog.this.onBack();
            }
        }));

        titleLabel = new Label("NAME", new Label.LabelStyle(ItemShopDialog.loadGeneralFont(), com.badlogic.gdx.graphics.Color.WHITE));
        addActor(titleLabel);
        titleLabel.setAlignment(1);
        titleLabel.setPosition(background.getX() + background.getWidth() / 2, background.getY() + 455, 1);

        iconImage = new Image();
        addActor(iconImage);
        iconImage.setPosition(background.getX() + background.getWidth() / 2, background.getY() + 375, 1);

        bodyLabel = new Label("BLABLBALBALBLBALBALBALBALBALBALBALBABALBAL",new Label.LabelStyle(ItemShopDialog.loadDescriptionFont(),
                new com.badlogic.gdx.graphics.Color(0.09803922f, 0.45490196f, 0.45882353f, 1.0f)));
        addActor(bodyLabel);
        // Alignment 10 is top plus left for the text inside the 370x270 box. The position uses
        // align 4, putting the box's bottom center 40 above the dialog's bottom edge.
        bodyLabel.setAlignment(10);
        bodyLabel.setWrap(true);
        bodyLabel.setSize(370, 270);
        bodyLabel.setPosition(background.getX() + background.getWidth() / 2, background.getY() + 40, 4);
    }

    private void refresh() {
        // With no owner set, the placeholder texts stay as they are.
        if( item == null ){
            return;
        }

        LevelLimitConfig limit = item.getConfig();

        titleLabel.setText(limit.getName());

        if( limit.getName().equals( titleLabel.getText() ) ){
            return;
        }

        if( iconImage != null ){
            Image icon = SceneUtils.loadImage(ItemAssets.getBonusIconPath(item));
            addActor(icon);
            // The new icon is centered where the current one was centered and takes its place.
            // Later refreshes then center on the new icon.
            icon.setPosition(iconImage.getX() + iconImage.getWidth() / 2, iconImage.getY() + iconImage.getHeight() / 2,1);
            iconImage.remove();
            iconImage = icon;
        }

        String text = limit.getDescription();
        // Turns literal backslash-n pairs from the config text into real line breaks for the
        // wrapped label.
        while (text.indexOf("\\n") >= 0) {
            text = text.replace("\\n", "\n");
        }
        bodyLabel.setText(text);
    }

    public void setOwner(ItemType item) {
        this.item = item;
    }

    @Override
    public void show() {
        // Visibility is set before content is refreshed from the current owner.
        setVisible(true);
        refresh();
    }

    @Override
    public void hide() {
        setVisible(false);
    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onHide() {

    }
}
