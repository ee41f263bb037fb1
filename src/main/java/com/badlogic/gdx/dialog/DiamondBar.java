/*
 * A diamond counter bar made of a background strip, a diamond icon on its left end, the count
 * centered on it, and an add button on its right end that opens a shop dialog. After layout, the
 * group is sized to span from the icon to the button, and every child is shifted so the icon's
 * lower-left corner is the group's origin. Each a call refreshes the label from the wallet when
 * the count has changed and pins the bar to the top popup.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.home.ShopDialog;
import com.badlogic.gdx.helper.LabelFactory;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.manager.Wallet;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class DiamondBar extends Group {
    int diamonds = 0;
    Label diamondLabel;

    public DiamondBar() {
        Image progress = SceneUtils.loadImage("dialog/world_progress.png");
        addActor(progress);

        final Image image = SceneUtils.loadImage("dialog/zuanshi.png");
        image.setScaling(Scaling.fit);
        addActor(image);
        image.setSize(50,50);
        // Align 1 centers the icon on the strip's left end, so half of it hangs outside the strip.
        image.setPosition(progress.getX(), progress.getY() + progress.getHeight() / 2,1);

        diamondLabel = LabelFactory.createEmptyLabel();
        diamondLabel.setFontScale(0.8f);
        addActor(diamondLabel);
        diamondLabel.setAlignment(1);
        diamondLabel.setPosition(progress.getX() + progress.getWidth() / 2, progress.getY() + progress.getHeight() / 2 + 1,1);
        SceneUtils.disableTouch(diamondLabel);

        updateDiamonds();

        Image addButton = SceneUtils.loadImage("dialog/btn_add.png");
        addActor(addButton);
        addButton.setSize(50,50);
        addButton.setPosition(progress.getX() + progress.getWidth(), progress.getY() + progress.getHeight() / 2,1);
        addButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returns false, leaving the touch unclaimed, when a shop is already the top
                // popup, so a second one is not stacked.
                if (PopupManager.peek() instanceof ShopDialog) {
                    return false;
                }

                PopupManager.open(new ShopDialog());
                return true;
            }
        });

        // Worked through with a strip at 0,0, 200 wide and 40 high: the icon's x is -25 and y is
        // -5, and the button's x is 175. The size is then 175 + 50 + 25 = 250 by 50, and every
        // child moves by 25, 5.
        setSize(addButton.getX() + addButton.getWidth() - image.getX(), Math.max(image.getHeight(), addButton.getHeight()));
        // shift all children so the diamond icon sits at the origin
        float deltX = 0 - image.getX();
        float deltY = 0 - image.getY();

        image.moveBy(deltX, deltY);
        progress.moveBy(deltX, deltY);
        addButton.moveBy(deltX, deltY);
        diamondLabel.moveBy(deltX, deltY);
    }

    @Override
    public void a(float delta) {
        // Caches the last shown count so the label text is rebuilt only when the wallet value
        // changes.
        if (diamonds != Wallet.getInstance().getDiamonds()) {
            updateDiamonds();
        }

        if (PopupManager.peek() != null) {
            // Align 16 makes 227 the bar's right edge, 62 below the top popup's height.
            setPosition(227, PopupManager.peek().getHeight() - 62, 16);
        }
    }

    public void updateDiamonds() {
        diamonds = Wallet.getInstance().getDiamonds();
        diamondLabel.setText(String.valueOf(diamonds));
    }
}
