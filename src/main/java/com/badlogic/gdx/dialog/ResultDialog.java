/*
 * Builds and shows the end-of-level and pause popup over the game. showWin, showPause and showLose
 * first play an interstitial when the platform bridge is enabled, then clear and rebuild the same
 * dialogGroup with a title box, buttons and an ad button. updateLayout chooses between the centred
 * box and a wide layout, whose 436-wide box sits left of centre, and brings up the top banner.
 * Every show path resets the layout flags before asking it. The five buttons made in the
 * constructor are reused and revealed by delayed actions, while delay, paused and closeListener
 * decide when back and hide close the dialog.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.ads.AdManager;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.w.ParseTools;
import com.badlogic.gdx.w.SceneTools;

public class ResultDialog extends com.badlogic.gdx.home.BasePopup {
    /**
     * Created once in the constructor and re-added to dialogGroup after each clear, so their touch
     * listeners are attached only once.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Image retryButton, menuButton, nextButton, continueButton, shopButton;
    /**
     * dialogBox, titleImage and adButton are replaced by every build call, and the show paths
     * place every later actor relative to dialogBox.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Image dialogBox, titleImage, adButton;
    com.badlogic.gdx.widgets.ToggleButton musicToggle, soundToggle;

    /**
     * wideLayout is set to true only by updateLayout and reset at the start of each show path;
     * adOffered marks a win that goes through the rate dialog first; paused is what lets hide()
     * close the dialog.
     */
    boolean wideLayout, adOffered, paused;
    /**
     * Holds everything but the dim backdrop, so clearing it empties the dialog while the backdrop
     * stays.
     */
    com.badlogic.gdx.scenes.scene2d.Group dialogGroup = new com.badlogic.gdx.scenes.scene2d.Group();
    // Back handling stays blocked while this is above zero
    float delay = 1;
    /**
     * Passed to AdManager.showVideo as the placement of the ad button's video: Win, Pause or Lose.
     */
    String resultName;

    public ResultDialog() {
        // The popup's own width and height are used for centring in the wide layout and for the
        // pause buttons.
        SceneTools.sizeToStage(this);
        menuButton = SceneTools.newImage("dialog/btn_menu.png");
        nextButton = SceneTools.newImage("dialog/btn_next.png");
        retryButton = SceneTools.newImage("dialog/btn_retry.png");
        continueButton = SceneTools.newImage("dialog/btn_continue.png");
        shopButton = SceneTools.newImage("dialog/btn_shop.png");

        for (com.badlogic.gdx.scenes.scene2d.ui.Image btn : new com.badlogic.gdx.scenes.scene2d.ui.Image[]{menuButton, nextButton, retryButton, continueButton, shopButton}) {
            // A 95 by 95 box with fit scaling gives every button the same footprint whatever its
            // texture, so the fixed spacings used below hold.
            btn.setSize(95, 95);
            btn.setScaling(Scaling.fit);
        }

        // Buttons events
        continueButton.addListener(new com.badlogic.gdx.listeners.TouchFeedbackListener(continueListener));
        // The listener fields are initialised in their declarations, which run before this
        // constructor body even though they appear later in the class, so they are not null here.
        menuButton.addListener(new com.badlogic.gdx.listeners.TouchFeedbackListener(menuListener));
        nextButton.addListener(new com.badlogic.gdx.listeners.TouchFeedbackListener(nextListener));
        retryButton.addListener(new com.badlogic.gdx.listeners.TouchFeedbackListener(retryListener));
        shopButton.addListener(new com.badlogic.gdx.listeners.TouchFeedbackListener(shopListener));

        musicToggle = com.badlogic.gdx.helper.SoundToggles.createMusicToggle();
        soundToggle = com.badlogic.gdx.helper.SoundToggles.createSoundToggle();

        // Added before dialogGroup so it draws underneath; black at 0.7 alpha dims the game behind
        // the popup.
        com.badlogic.gdx.scenes.scene2d.ui.Image fullScreen = SceneTools.newBlankImage();
        addActor(fullScreen);
        fullScreen.setColor(com.badlogic.gdx.graphics.Color.BLACK);
        fullScreen.getColor().a = 0.7f;

        SceneTools.sizeToStage(dialogGroup);
        addActor(dialogGroup);
    }

    /**
     * Does nothing unless the ad buttons are on. The subtitle and footer are placed relative to title, so
     * a set that returns a subtitle or footer without a title throws a NullPointerException.
     */
    public void addAdButtons(String contentType) {
        if (!AdManager.hasAdButtons()) return;

        // Built from the content type ("win", "pause" or "lose"), and any of its three buttons may
        // come back null.
        com.badlogic.gdx.dialogs.AdButtonPanel bannerSet = new com.badlogic.gdx.dialogs.AdButtonPanel(contentType);

        com.badlogic.gdx.scenes.scene2d.Actor title = bannerSet.centerButton();
        if (title != null) {
            title.setOrigin(1);
            title.setScale(1f);
            dialogGroup.addActor(title);
            // Align 8 puts the title's left edge 30 from the left and its vertical centre at the
            // popup's middle; the other two stack from it.
            title.setPosition(30, getHeight() / 2, 8);
        }

        com.badlogic.gdx.scenes.scene2d.Actor subtitle = bannerSet.upperButton();
        if (subtitle != null) {
            subtitle.setOrigin(1);
            subtitle.setScale(1f);
            dialogGroup.addActor(subtitle);
            // No alignment given, so the subtitle's bottom-left corner goes 20 above the title's
            // top.
            subtitle.setPosition(30, title.getY() + title.getHeight() + 20);
        }

        com.badlogic.gdx.scenes.scene2d.Actor footer = bannerSet.lowerButton();
        if (footer != null) {
            footer.setOrigin(1);
            footer.setScale(1f);
            dialogGroup.addActor(footer);
            // Align 10, left and top, hangs the footer's top 20 below the title's bottom.
            footer.setPosition(30, title.getY() - 20, 10);
        }
    }

    /**
     * Rebuilds the narrow layout from an empty group: a 600x420 nine-patch box in the group's
     * centre, the title image on its top edge and the ad button. Callers add everything else
     * afterwards, placed from dialogBox.
     */
    public void buildDialog(String titleImgName) {
        dialogGroup.clear();
        dialogGroup.setPosition(0, 0);

        // The 30 px borders keep the corners unstretched when the box is resized, as
        // showPauseContent later does.
        NinePatch nearestPatch = new NinePatch(SceneTools.getRegion("dialog/dialog_box.png"), 30, 30, 30, 30);
        dialogBox = new com.badlogic.gdx.scenes.scene2d.ui.Image(nearestPatch);
        dialogGroup.addActor(dialogBox);
        dialogBox.setSize(600, 420);
        dialogBox.setPosition(dialogGroup.getWidth() / 2, dialogGroup.getHeight() / 2, 1);

        titleImage = SceneTools.newImage(titleImgName);
        dialogGroup.addActor(titleImage);
        titleImage.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + dialogBox.getHeight(), 1);
        // Centred on the box's top edge, then lowered 20 so it overlaps the frame.
        titleImage.moveBy(0, -20);

        adButton = SceneTools.newImage("dialog/mianfeijinbi-di.png");
        dialogGroup.addActor(adButton);
        // Align 4 centres it horizontally under the box with its bottom 12 above the group's
        // bottom, whatever the box height.
        adButton.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, 12, 4);

        // The ad button is built visible and hidden only when no rewarded video is ready. The
        // AdButtonLog call reflects the final visibility in both branches.
        if (!AdManager.isVideoReady()) {
            adButton.setVisible(false);
            com.badlogic.gdx.w.AdButtonLog.hidden();
        } else {
            com.badlogic.gdx.w.AdButtonLog.shown();
        }
    }

    /**
     * The wide variant: a 436x442 box whose right edge (align 16) sits 15 left of the popup's
     * centre, vertically centred; title and ad button are placed against it as in buildDialog.
     */
    public void buildWideDialog(String titleImgName) {
        dialogGroup.clear();
        dialogGroup.setPosition(0, 0);

        NinePatch nearestPatch = new NinePatch(SceneTools.getRegion("dialog/dialog_box.png"), 30, 30, 30, 30);
        dialogBox = new com.badlogic.gdx.scenes.scene2d.ui.Image(nearestPatch);
        dialogGroup.addActor(dialogBox);
        dialogBox.setSize(436, 442);
        dialogBox.setPosition(getWidth() / 2f - 15, getHeight() / 2f, 16);

        titleImage = SceneTools.newImage(titleImgName);
        dialogGroup.addActor(titleImage);
        titleImage.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + dialogBox.getHeight(), 1);
        titleImage.moveBy(0, -20);

        adButton = SceneTools.newImage("dialog/mianfeijinbi-di.png");
        dialogGroup.addActor(adButton);
        adButton.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, 12, 4);

        if (!AdManager.isVideoReady()) {
            adButton.setVisible(false);
            com.badlogic.gdx.w.AdButtonLog.hidden();
        } else {
            com.badlogic.gdx.w.AdButtonLog.shown();
        }
    }

    /**
     * The content is built only in the callback handed to showInterstitial, so nothing of the
     * dialog appears until that callback runs.
     */
    public void showWin() {
        if (PlatformBridge.getInstance().isEnabled()) {
            PlatformBridge.getInstance().showInterstitial("WinDialog", new com.badlogic.gdx.callbacks.Callback() {
                @Override
                public void call() {
                    showWinContent();
                }
            });
        } else {
            showWinContent();
        }
    }

    private void showWinContent() {
        setVisible(true);
        dialogGroup.clear();
        dialogGroup.setPosition(0, 0);

        wideLayout = false;
        adOffered = false;
        paused = false;

        // The count of StarConfig rows is taken as the last level's number: with 40 rows, winning
        // level 40 shows the congratulations text instead of stars.
        int starsLimit = com.badlogic.gdx.manager.ConfigLoader.getAll(com.badlogic.gdx.level.config.StarConfig.class).size();

        PlatformBridge.logEvent("WinDialog", "win" + com.badlogic.gdx.managers.GameState.currentLevel);

        // A coins ad is only offered after level 5 and until the player has rated the game; the rate dialog comes first.
        if (com.badlogic.gdx.managers.GameState.currentLevel > 5 && !com.badlogic.gdx.manager.SaveData.get().rated) {
            adOffered = true;
        }

        // The final dialog skips updateLayout, so it always uses the narrow box and never brings
        // up the top banner.
        if (com.badlogic.gdx.managers.GameState.currentLevel != starsLimit) {
            updateLayout();
        }
        String titleImgName = "dialog/shengli-piaodai.png";
        if (wideLayout)
            buildWideDialog(titleImgName);
        else
            buildDialog(titleImgName);

        int totalStars = 0;

        // Show result
        if (com.badlogic.gdx.managers.GameState.currentLevel == starsLimit) {
            com.badlogic.gdx.scenes.scene2d.ui.Label title = com.badlogic.gdx.helper.LabelFactory.createBorderedLabel("Congratulations!!!");
            dialogGroup.addActor(title);
            title.setFontScale(0.8f);
            title.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + dialogBox.getHeight() - 65, 2);
            title.setAlignment(1);

            com.badlogic.gdx.scenes.scene2d.ui.Label text = com.badlogic.gdx.helper.LabelFactory.createTextLabel("You have just finished game.\n You helped the little penguin\n to be free but soon he will\n begin another adventure :-)");
            dialogGroup.addActor(text);
            text.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, title.getY() - 25, 2);
            text.setWrap(false);
            text.setAlignment(1);

            // The final level always records three stars, which the save at the end of this method
            // writes out.
            totalStars = 3;
            dialogGroup.addActor(menuButton);
            menuButton.setVisible(true);
            menuButton.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + 35, 4);
        } else {
            if (adOffered) {
                // Only the bottom banner stays up while the rate dialog runs, and the whole group
                // is hidden until afterCoinsAction shows it again.
                com.badlogic.gdx.t.g.Banners.hideBanners();
                com.badlogic.gdx.t.g.Banners.showBottomBanner();
                dialogGroup.setVisible(false);
                // The buttons appear once this callback runs
                RateDialog.showRateDialog(afterCoinsAction);
            } else {
                // Buttons animation
                retryButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));
                // These delays follow retry's 0.3 s at 0.05 s steps; the buttons are hidden
                // further down in this same call, before any delay ends, so each first appears
                // when its action fires.
                menuButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.35f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));
                nextButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.4f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));
            }

            // Calculation stars and gems
            float starRate = (float) com.badlogic.gdx.managers.GameState.coins.getIntValue() / com.badlogic.gdx.managers.GameState.totalCoins;

            // Example: 19 of 20 coins gives 0.95 and three stars, 15 of 20 gives 0.75 and two, and
            // exactly 10 of 20 gives 0.5 and one star since both tests are strict. The float cast
            // keeps this from being integer division.
            if (starRate > 0.9f) {
                totalStars = 3;
            } else if (starRate > 0.5f) {
                totalStars = 2;
            } else {
                totalStars = 1;
            }

            // Stars and halo
            com.badlogic.gdx.scenes.scene2d.ui.Image[] halos = new com.badlogic.gdx.scenes.scene2d.ui.Image[3];
            com.badlogic.gdx.scenes.scene2d.ui.Image[] stars = new com.badlogic.gdx.scenes.scene2d.ui.Image[3];

            for (int i = 0; i < 3; i++) {
                halos[i] = SceneTools.newImage("dialog/xinghui.png");
                stars[i] = SceneTools.newImage("dialog/xing.png");
                // Halos are added before stars so each star draws over its halo.
                dialogGroup.addActor(halos[i]);
                dialogGroup.addActor(stars[i]);

                // In the wide layout both images are boxed to 100 and the middle pair to 125;
                // otherwise they keep the size newImage gave them.
                if (wideLayout) {
                    stars[i].setScaling(Scaling.fit);
                    stars[i].setSize(100, 100);
                    halos[i].setScaling(Scaling.fit);
                    halos[i].setSize(100, 100);
                    if (i == 1) {
                        stars[1].setSize(125, 125);
                        halos[1].setSize(125, 125);
                    }
                }

                // Centre origins make the later scale-in grow from each star's middle.
                stars[i].setOrigin(1);
                halos[i].setOrigin(1);
            }

            // Set halos coordinates
            halos[1].setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + dialogBox.getHeight() - 65, 2);
            // Align 4 makes x a centre and y a bottom: halo 0's centre lands its own width plus 15
            // left of halo 1's centre, with the bottoms level. With 100-wide side halos that is
            // 115 either side.
            halos[0].setPosition(halos[1].getX() + halos[1].getWidth() / 2 - halos[0].getWidth() - 15, halos[1].getY(), 4);
            halos[2].setPosition(halos[1].getX() + halos[1].getWidth() / 2 + halos[2].getWidth() + 15, halos[1].getY(), 4);

            for (int i = 0; i < 3; i++) {
                stars[i].setPosition(halos[i].getX() + halos[i].getWidth() / 2, halos[i].getY() + halos[i].getHeight() + 4, 2);
                // All three stars start hidden with scale 0. Only the first totalStars get a
                // staggered reveal that scales them back to their natural size (getScaleX, getScaleY) over 0.2s;
                // the rest stay hidden.
                stars[i].setVisible(false);
                if (i < totalStars) {
                    stars[i].addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                            com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(i * 0.5f + 1f),
                            com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true),
                            com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(stars[i].getScaleX(), stars[i].getScaleY(), 0.2f)
                    ));
                }
                // Zeroed after addAction because scaleTo took the current scale as its target when
                // it was built; zeroing first would make the reveal scale to 0.
                stars[i].setScale(0);
            }

            // Coins counter
            com.badlogic.gdx.scenes.scene2d.ui.Image coinBox = new com.badlogic.gdx.scenes.scene2d.ui.Image(new NinePatch(SceneTools.getRegion("dialog/coin_box.png"), 25, 25, 25, 25));
            dialogGroup.addActor(coinBox);
            coinBox.setSize(245, 55);
            // Align 2 makes y the box's top, 30 below the bottoms of the halos, with its centre
            // under the middle halo.
            coinBox.setPosition(halos[1].getX() + halos[1].getWidth() / 2, halos[0].getY() - 30, 2);

            com.badlogic.gdx.scenes.scene2d.ui.Image coin = SceneTools.newImage("dialog/item_coin.png");
            dialogGroup.addActor(coin);
            coin.setSize(40, 40);
            coin.setScaling(Scaling.fit);
            // Left edge 30 into the box and vertically centred; the x is replaced further down
            // once the label width is known.
            coin.setPosition(coinBox.getX() + 30, coinBox.getY() + coinBox.getHeight() / 2, 8);
            coin.setOrigin(1);

            com.badlogic.gdx.scenes.scene2d.ui.Label coinCounter = com.badlogic.gdx.helper.LabelFactory.createBuyFontLabel();
            coinCounter.setText(ParseTools.formatEnglish("%d/%d", com.badlogic.gdx.managers.GameState.coins.getIntValue(), com.badlogic.gdx.managers.GameState.totalCoins));
            dialogGroup.addActor(coinCounter);
            coinCounter.setAlignment(8);

            // Centres coin plus label as one unit inside coinBox. The label width getPrefWidth() must be
            // known first, which is why the text is set before this line.
            coin.setX(coinBox.getX() + coinBox.getWidth() / 2 - (coin.getWidth() + coinCounter.getPrefWidth()) / 2);
            coinCounter.setPosition(coin.getX() + coin.getWidth(), coin.getY() + coin.getHeight() / 2, 8);

            // Null when no row matches the level; then no gems are shown or granted.
            com.badlogic.gdx.level.config.StarConfig starConfig = com.badlogic.gdx.manager.ConfigLoader.get(com.badlogic.gdx.level.config.StarConfig.class, com.badlogic.gdx.managers.GameState.currentLevel);

            if (starConfig != null) {

                // Gems come from the row's tier for the star count; a tier of 0 shows and grants
                // nothing.
                int gems = 0;
                if (totalStars == 1) {
                    gems = starConfig.getStar1();
                } else if (totalStars == 2) {
                    gems = starConfig.getStar2();
                } else if (totalStars == 3) {
                    gems = starConfig.getStar3();
                }

                if (gems > 0) {
                    // The box drops 27.5 and the coin and counter rise 27.5, so the coin row's
                    // centre ends level with the box's former top and the gem row takes the box's
                    // centre.
                    coinBox.moveBy(0, -coinBox.getHeight() / 2);
                    coin.moveBy(0, coinBox.getHeight() / 2);
                    coinCounter.moveBy(0, coinBox.getHeight() / 2);

                    com.badlogic.gdx.scenes.scene2d.ui.Image gemIcon = SceneTools.newImage("dialog/zuanshi.png");
                    dialogGroup.addActor(gemIcon);

                    // Same 40x40 as the coin so the two rows line up.
                    gemIcon.setSize(coin.getWidth(), coin.getHeight());
                    float y = coinBox.getY() + coinBox.getHeight() / 2 - gemIcon.getHeight() / 2;
                    gemIcon.setY(y);
                    gemIcon.setScaling(Scaling.fill);

                    com.badlogic.gdx.scenes.scene2d.ui.Label gemCounter = com.badlogic.gdx.helper.LabelFactory.createEmptyLabel();
                    dialogGroup.addActor(gemCounter);
                    gemCounter.setAlignment(ParseTools.toInt("x%d", gems));
                    gemCounter.setAlignment(8);

                    gemIcon.setX(coinBox.getX() + coinBox.getWidth() / 2 - (gemIcon.getWidth() + gemCounter.getPrefWidth()) / 2);
                    gemCounter.setPosition(gemIcon.getX() + gemIcon.getWidth(), gemIcon.getY() + gemIcon.getHeight() / 2, 8);

                    // Granted while the dialog is built and written out by the SaveData.save()
                    // after the stars.
                    com.badlogic.gdx.manager.SaveData.getItem(com.badlogic.gdx.game.types.ItemType.Diamond).add(gems);
                }
            }

            // Re-added after the clear; adding them last also puts them above the stars and labels
            // in draw order.
            dialogGroup.addActor(retryButton);
            dialogGroup.addActor(menuButton);
            dialogGroup.addActor(nextButton);

            float cx = dialogBox.getX() + dialogBox.getWidth() / 2;
            // Menu is bottom-centred 35 above the box bottom, with retry and next centred 140
            // either side.
            menuButton.setPosition(cx, dialogBox.getY() + 35, 4);
            retryButton.setPosition(cx - 140, menuButton.getY(), 4);
            nextButton.setPosition(cx + 140, menuButton.getY(), 4);

            if (wideLayout) {
                // The wide box is 436 across instead of 600, so the side buttons move 15 inwards.
                retryButton.moveBy(15, 0);
                nextButton.moveBy(-15, 0);
                coinCounter.moveBy(20, 0);
            }

            // Hidden until the delayed actions show them
            retryButton.setVisible(false);
            menuButton.setVisible(false);
            nextButton.setVisible(false);

            resultName = "Win";
            // adButton is a new image from the build call, so this is its only listener.
            adButton.addListener(adClickListener);
            // The same test as inside buildDialog, made again now that the level is won.
            if (!AdManager.isVideoReady()) {
                adButton.setVisible(false);
                com.badlogic.gdx.w.AdButtonLog.hidden();
            } else {
                com.badlogic.gdx.w.AdButtonLog.shown();
            }
        }

        // One save writes both the stars and any gems granted above.
        com.badlogic.gdx.manager.SaveData.get().setStars(com.badlogic.gdx.managers.GameState.currentLevel, totalStars);
        com.badlogic.gdx.manager.SaveData.save();
        // Called last, so the ad buttons sit above the rest of the group.
        addAdButtons("win");
    }

    public void showPause() {
        // The same interstitial-first pattern as showWin, under the PauseDialog placement.
        if (PlatformBridge.getInstance().isEnabled()) {
            PlatformBridge.getInstance().showInterstitial("PauseDialog", new com.badlogic.gdx.callbacks.Callback() {
                @Override
                public void call() {
                    showPauseContent();
                }
            });
        } else {
            showPauseContent();
        }
    }

    private void showPauseContent() {
        setVisible(true);

        adOffered = false;
        wideLayout = false;
        // Only the pause dialog restarts the back-button delay and lets hide() close it.
        paused = true;
        delay = 1;
        updateLayout();

        String titleImgName = "dialog/zanting-piaodai.png";
        if (wideLayout)
            buildWideDialog(titleImgName);
        else {
            buildDialog(titleImgName);

            // buildDialog sized the box for 600x420, so the pause box is shrunk to 436x334 and
            // re-centred, and the title is placed again against the new top edge.
            dialogBox.setSize(436, 334);
            dialogBox.setPosition(dialogGroup.getWidth() / 2, dialogGroup.getHeight() / 2, 1);
            titleImage.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + dialogBox.getHeight(), 1);
            titleImage.moveBy(0, -20);
        }

        // The toggles appear only in the pause dialog; the other paths drop them with the group's
        // clear.
        dialogGroup.addActor(musicToggle);
        dialogGroup.addActor(soundToggle);
        dialogGroup.addActor(continueButton);
        dialogGroup.addActor(retryButton);
        dialogGroup.addActor(menuButton);

        // Hidden until the delayed actions show them
        continueButton.setVisible(false);
        retryButton.setVisible(false);
        menuButton.setVisible(false);

        // Continue, retry and menu appear in that order, 0.05 s apart.
        continueButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));
        retryButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.35f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));
        menuButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.4f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));

        if (!wideLayout) {
            // Narrow: retry bottom-centred on the popup 50 above the box bottom, continue and menu
            // 140 either side; the toggles sit 70 either side of centre with their bottoms at the
            // box bottom plus 155 after the 25 lift.
            retryButton.setPosition(getWidth()/2, dialogBox.getY() + 50, 4);
            continueButton.setPosition(getWidth() / 2 - 140, retryButton.getY(), 4);
            menuButton.setPosition(getWidth() / 2 + 140, retryButton.getY(), 4);

            musicToggle.setPosition(getWidth()/2 - 70, dialogBox.getY() + 130, 4);
            soundToggle.setPosition(getWidth()/2 + 70, musicToggle.getY(), 4);

            musicToggle.moveBy(0, 25);
            soundToggle.moveBy(0, 25);
        } else {
            // Wide: the same row on the box centre at 70 up, the side buttons 110 from retry's
            // centre, since retry.getX() is its left edge once aligned; the toggles end 210 above
            // the box bottom.
            retryButton.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + 70, 4);
            continueButton.setPosition(retryButton.getX() + retryButton.getWidth()/2 - 110, retryButton.getY(), 4);
            menuButton.setPosition(retryButton.getX() + retryButton.getWidth()/2 + 110, retryButton.getY(), 4);

            musicToggle.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2 - 70, dialogBox.getY() + 165, 4);
            soundToggle.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2 + 70, musicToggle.getY(), 4);

            musicToggle.moveBy(0, 45);
            soundToggle.moveBy(0, 45);
        }

        resultName = "Pause";
        adButton.addListener(adClickListener);

        addAdButtons("pause");
    }

    public void showLose(boolean timeout) {
        if (PlatformBridge.getInstance().isEnabled()) {
            PlatformBridge.getInstance().showInterstitial("LoseDialog", new com.badlogic.gdx.callbacks.Callback() {
                @Override
                public void call() {
                    showLoseContent(timeout);
                }
            });
        } else {
            showLoseContent(timeout);
        }
    }

    private void showLoseContent(boolean timeout) {
        setVisible(true);

        adOffered = false;
        wideLayout = false;
        paused = false;

        updateLayout();

        String titleImgName = "dialog/over-piaodai.png";
        if (wideLayout)
            buildWideDialog(titleImgName);
        else
            buildDialog(titleImgName);

        // The flag picks the image; both sit 20 above the box centre at 1.5 scale about their own
        // centre.
        if (timeout) {
            com.badlogic.gdx.scenes.scene2d.ui.Image timeOutImage = SceneTools.newImage("dialog/time-out.png");
            dialogGroup.addActor(timeOutImage);
            timeOutImage.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + dialogBox.getHeight() / 2 + 20, 1);

            timeOutImage.setOrigin(1);
            timeOutImage.setScale(1.5f);
        } else {
            com.badlogic.gdx.scenes.scene2d.ui.Image youDiedImage = SceneTools.newImage("dialog/you-died.png");
            dialogGroup.addActor(youDiedImage);
            youDiedImage.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + dialogBox.getHeight() / 2 + 20, 1);

            youDiedImage.setOrigin(1);
            youDiedImage.setScale(1.5f);
        }

        dialogGroup.addActor(shopButton);
        dialogGroup.addActor(retryButton);
        dialogGroup.addActor(menuButton);

        shopButton.setVisible(false);
        retryButton.setVisible(false);
        menuButton.setVisible(false);

        // Buttons animation
        retryButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));
        menuButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.35f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));

        if (!wideLayout) {
            shopButton.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + 30, 4);
            // Align 20 anchors the retry button's right edge 50 left of the shop button. The
            // moveBy(50, 0) below then pulls it back toward the shop button.
            retryButton.setPosition(shopButton.getX() - 50, shopButton.getY(), 20);

            // Placed by its bottom-left corner 50 past shop's right edge; the moves below bring
            // menu back to touch shop's right edge and retry to touch shop's left edge.
            menuButton.setPosition(shopButton.getX() + shopButton.getWidth() + 50, retryButton.getY());

            retryButton.moveBy(50, 0);
            menuButton.moveBy(-50, 0);
        } else {
            shopButton.setPosition(dialogBox.getX() + dialogBox.getWidth() / 2, dialogBox.getY() + 30, 4);
            // Wide: the same placement with 30 gaps and no pull-back, so retry and menu stay 30
            // from shop.
            retryButton.setPosition(shopButton.getX() - 30, shopButton.getY(), 20);

            menuButton.setPosition(shopButton.getX() + shopButton.getWidth() + 30, retryButton.getY());
        }

        resultName = "Lose";
        adButton.addListener(adClickListener);

        addAdButtons("lose");
    }

    public void updateLayout() {
        // Switches to the wide layout only while ads are on and Banners.isAvailable() holds.
        // Callers reset wideLayout first, because this method never sets it back to false.
        if (!PlatformBridge.isAdFree() && com.badlogic.gdx.t.g.Banners.isAvailable()) {
            wideLayout = true;
            // The top banner is asked for on every call that sets the flag, not only the first.
            com.badlogic.gdx.t.g.Banners.showTopBanner();
        }
    }

    @Override
    public void show() {
        setVisible(true);
    }

    @Override
    public void hide() {
        // Only the pause dialog responds to hide(); win and lose dialogs stay visible through it.
        if (paused) {
            setVisible(false);
            if (closeListener != null) closeListener.call();
        }
    }

    @Override
    public void a(float delta) {
        // Counts down before the parent's update, so onBack sees the reduced value; it stops
        // changing once at or below zero.
        if (delay > 0) delay -= delta;
        super.a(delta);
    }

    @Override
    public boolean onBack() {
        // While delay is positive, back is refused without reaching the parent; afterwards the
        // parent decides.
        return delay > 0 ? false : super.onBack();
    }

    @Override
    protected void onShow() {
    }

    @Override
    protected void onHide() {
    }

    /**
     * Set by whoever opens the dialog; called by hide() while paused and by the continue button,
     * and may be left null.
     */
    public com.badlogic.gdx.callbacks.Callback closeListener;

    public com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor> shopListener = new com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
        public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
            com.badlogic.gdx.home.ShopDialog.showShop();
        }
    };

    public com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor> continueListener = new com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
        public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
            // Continue closes without leaving the level: dialog and banners go, then the owner is
            // told through closeListener.
            ResultDialog.this.setVisible(false);
            com.badlogic.gdx.t.g.Banners.hideBanners();
            if (closeListener != null) closeListener.call();
        }
    };

    public com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor> retryListener = new com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
        public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
            com.badlogic.gdx.t.g.Banners.hideBanners();
            // Starts a fresh GameLayer for the same currentLevel, and the event name carries the
            // level, e.g. retry7.
            com.badlogic.gdx.q.PopupManager.showWithFade(new com.badlogic.gdx.home.GameLayer());
            PlatformBridge.logEvent("ResultDialog", "retry" + com.badlogic.gdx.managers.GameState.currentLevel);
        }
    };

    public com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor> menuListener = new com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
        public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
            com.badlogic.gdx.t.g.Banners.hideBanners();
            // false sends the map back without reopening the level panel, the opposite of the next
            // button.
            com.badlogic.gdx.manager.StateController.returnToLevel = false;
            com.badlogic.gdx.q.PopupManager.showWithFade(new com.badlogic.gdx.home.MapScreen());
        }
    };

    public com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor> nextListener = new com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
        @Override
        public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
            com.badlogic.gdx.t.g.Banners.hideBanners();
            // Advances the level before the new screen is created; returnToLevel = true, unlike the
            // plain menu route, has the map reopen the level panel on it.
            com.badlogic.gdx.managers.GameState.currentLevel++;
            com.badlogic.gdx.manager.StateController.returnToLevel = true;
            com.badlogic.gdx.q.PopupManager.showWithFade(new com.badlogic.gdx.home.MapScreen());
        }
    };

    com.badlogic.gdx.listeners.TouchFeedbackListener adClickListener = new com.badlogic.gdx.listeners.TouchFeedbackListener(new com.badlogic.gdx.callbacks.AnimationListener() {
        @Override
        public void onEvent(Object value) {
            // The video is requested under resultName, so its placement is Win, Pause or Lose.
            AdManager.showVideo(resultName, new com.badlogic.gdx.callbacks.AnimationListener<Boolean>() {
                @Override
                public void onEvent(Boolean rewarded) {
                    // Only a true result calls showItemReward with 100 Diamond, drawn in
                    // adButton's parent at the button's x plus 75 and 30 above its middle; false
                    // or null calls nothing.
                    if (rewarded != null) {
                        if (rewarded) {
                            com.badlogic.gdx.helper.DialogFactory.showItemReward(com.badlogic.gdx.game.types.ItemType.Diamond, 100, adButton.getParent(), adButton.getX() + 75, adButton.getY() + adButton.getHeight() / 2 + 30);
                            PlatformBridge.logEvent("ADButton", "onRewardedVideoAdClosed");
                        }
                    }
                    // Hidden whatever the outcome, so each built dialog offers the video once.
                    adButton.setVisible(false);
                    com.badlogic.gdx.w.AdButtonLog.hidden();
                }
            });
        }
    });

    protected com.badlogic.gdx.callbacks.Callback afterCoinsAction = new com.badlogic.gdx.callbacks.Callback() {
        @Override
        public void call() {
            // Brings back the group that was hidden when the rate dialog was opened.
            dialogGroup.setVisible(true);
            // Re-evaluated here because the coins sequence may have changed what
            // Banners.isAvailable() reports.
            updateLayout();
            // The same staggered reveal as the plain win path, for the buttons hidden at the end
            // of showWinContent.
            retryButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));
            menuButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.35f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));
            nextButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.4f), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true)));
        }
    };
}
