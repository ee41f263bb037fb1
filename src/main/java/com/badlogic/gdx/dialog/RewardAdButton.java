/*
 * A button that plays a named rewarded video and grants 100 diamonds when the video finishes. A
 * light image rotates endlessly behind the ad image, and an icon with an "x100" label marks the
 * reward. Tapping logs an event and asks AdManager to show the video. On the callback, a completed
 * video triggers the reward animation in the parent at the button's center; after any outcome the
 * button hides itself.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.ads.AdManager;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.helper.DialogFactory;
import com.badlogic.gdx.helper.LabelFactory;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;

public class RewardAdButton extends Group {
    public RewardAdButton(final String name) {
        // 背景
        Image lightImage = SceneUtils.loadImage("dialog/world_light.png");
        addActor(lightImage);

        Image adImage = SceneUtils.loadImage("dialog/kandianshi.png");
        addActor(adImage);
        // The group takes the ad image's size, so the centered light and the reward popup's
        // position follow from it.
        setSize(adImage.getWidth(), adImage.getHeight());
        lightImage.setPosition(getWidth() / 2.0f, getHeight() / 2.0f, 1);
        lightImage.setOrigin(1);
        // Repeat count -1 spins the light forever, a quarter turn every half second.
        lightImage.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(-1, com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90.0f, 0.5f)));
        SceneUtils.disableTouch(lightImage);

        Image diamondIcon = SceneUtils.loadImage("dialog/zuanshi.png");
        diamondIcon.setSize(30,30);
        diamondIcon.setScaling(com.badlogic.gdx.utils.Scaling.fit);
        addActor(diamondIcon);
        // Align 8 puts the icon's left edge at x 0 with its vertical center on y 0.
        diamondIcon.setPosition(0,0,8);
        SceneUtils.disableTouch(diamondIcon);

        Label label = LabelFactory.createEmptyLabel();
        label.setText("x100");
        label.setFontScale(0.75f);
        addActor(label);
        SceneUtils.sizeToPref(label);
        // Starts the label at the icon's right edge, vertically centered on the icon.
        label.setPosition(diamondIcon.getRight(), diamondIcon.getY(1), 8);
        SceneUtils.disableTouch(label);

        adImage.addListener(new TouchFeedbackListener(new AnimationListener<com.badlogic.gdx.scenes.scene2d.Actor>() {
            @Override
            public void onEvent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
                PlatformBridge.logEvent("ADButton", "start");
                AdManager.showVideo(name, new AnimationListener<Boolean>() {
                    @Override
                    public void onEvent(Boolean completed) {
                        // The null check avoids unboxing a null result; only an explicit true
                        // grants the reward and logs the close and end events.
                        if (completed != null && completed) {
                            DialogFactory.showItemReward(ItemType.Diamond, 100, RewardAdButton.this.getParent(),
                                    RewardAdButton.this.getX() + RewardAdButton.this.getWidth() / 2,
                                    RewardAdButton.this.getY() + RewardAdButton.this.getHeight() / 2);
                            PlatformBridge.logEvent("ADButton", "onRewardedVideoAdClosed");
                            PlatformBridge.logEvent("ADButton", "end");
                        }
                        // Runs after every callback, rewarded or not, so the button can only be
                        // used once.
                        RewardAdButton.this.setVisible(false);
                    }
                });
            }
        }));

        // When no rewarded video is ready at construction, the dialog gets the same setVisible(false) call
        // that closes it after a video.
        if( !AdManager.isVideoReady() ){
            setVisible(false);
        }
    }
}
