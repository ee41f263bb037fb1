/*
 * Builds the home menu as a full-stage group with a background, a play button that fades to
 * MapScreen, sound and music toggles and, when AdManager reports any, up to three ad buttons at
 * the right edge. buildLayout also queues an action that may show a PurchaseDialog and reports its
 * show and close to AdManager. Two static flags, adShown and GameFlags.adListenerRegistered, are
 * shared by all instances. They stop later builds from showing the purchase popup again and stop
 * adStateListener from being added twice. handleBack opens an ExitDialog over the menu.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.actions.HomeAction;
import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.ads.AdManager;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.dialogs.AdButtonPanel;
import com.badlogic.gdx.dialogs.ExitDialog;
import com.badlogic.gdx.dialogs.PurchaseDialog;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.helper.DialogFactory;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.helper.SoundToggles;
import com.badlogic.gdx.listeners.ScaleClickListener;
import com.badlogic.gdx.manager.GameData;
import com.badlogic.gdx.manager.StateController;
import com.badlogic.gdx.managers.GameFlags;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.widgets.ToggleButton;
import com.badlogic.gdx.game.player.IntegrityCheck;

/**
 * 主界面（菜单）屏幕。
 */

public class HomeScreen extends ManagedGroup {
    /**
     * Static, so it outlives each HomeScreen: once the queued action sets it, later builds skip
     * the purchase popup and only report a popup close to AdManager.
     */
    public static boolean adShown = false;



    Actor dialog;

    protected AnimationListener<Boolean> adStateListener  = new AnimationListener<Boolean> () {
        @Override
        public void onEvent(Boolean isLoaded) {


        }
    };
    /**
     * Runs from the purchase dialog's hide listener and registers adStateListener, behind the same
     * GameFlags guard the queued action uses.
     */
    AnimationListener<PurchaseDialog> purchaseListener = new AnimationListener<PurchaseDialog> () {
        @Override
        public void onEvent(PurchaseDialog dialog) {
            if (!GameFlags.adListenerRegistered) {
                GameFlags.adListenerRegistered = true;
                AdManager.getInstance().addStateListener(adStateListener);
            }
        }
    };

    /**
     * Shows the exit dialog and returns false; the close listener only reports the popup as
     * closed to AdManager.
     */
    @Override
    protected boolean handleBack() {
        ExitDialog dialog = new ExitDialog();
        addActor(dialog);
        dialog.show();
        dialog.setHideListener(new AnimationListener<BasePopup>() {
                      @Override
            public void onEvent(BasePopup arg) {
                AdManager.onPopupClosed();


            }
        });

        return false;
    }
    /**
     * Runs only when AdManager.hasAdButtons() is true; each non-null AdButtonPanel button is
     * centred on its own ad icon, and a null button leaves its slot empty. HomeAction is added
     * either way.
     */
    private void addAdButtons() {
        if (AdManager.hasAdButtons()) {

            AdButtonPanel adLayout=new AdButtonPanel("Home");
            Actor centerButton=adLayout.centerButton();
            if (centerButton!=null) {
                centerButton.setOrigin(1);
                com.badlogic.gdx.scenes.scene2d.ui.Image adIcon=SceneUtils.loadImage("dialog/btn_icon_ad.png");
                addActor(adIcon);
                // Align 16 means right only, so the icon's right edge sits at width minus 15 and
                // the icon is centred vertically on height/2. The button is then centred on it,
                // 1.5 units higher.
                adIcon.setPosition(getWidth()+(-15.0F),getHeight()/2,16);
                addActor(centerButton);
                centerButton.setPosition(adIcon.getX()+adIcon.getWidth()/2,adIcon.getY()+adIcon.getHeight()/2+1.5F,1);

            }
            Actor upperButton=adLayout.upperButton();
            if (upperButton!=null) {
                upperButton.setOrigin(1);
                com.badlogic.gdx.scenes.scene2d.ui.Image upperAdIcon=SceneUtils.loadImage("dialog/btn_icon_ad.png");
                addActor(upperAdIcon);
                // With height 480 and an icon 60 tall, the centre icon spans 210–270 and this one
                // is centred at 240+25+60=325, spanning 295–355, which leaves a 25-unit gap.
                upperAdIcon.setPosition(getWidth()+(-15.0F),getHeight()/2+25.0F+upperAdIcon.getHeight(),16);
                addActor(upperButton);
                upperButton.setPosition(upperAdIcon.getX()+upperAdIcon.getWidth()/2,upperAdIcon.getY()+upperAdIcon.getHeight()/2+1.5F,1);


            }
            Actor lowerButton=adLayout.lowerButton();
            if (lowerButton!=null) {
                lowerButton.setOrigin(1);
                com.badlogic.gdx.scenes.scene2d.ui.Image lowerAdIcon=SceneUtils.loadImage("dialog/btn_icon_ad.png");
                addActor(lowerAdIcon);
                // Mirrors the upper slot, so it is centred at 240-25-60=155 for the same sizes.
                lowerAdIcon.setPosition(getWidth()+(-15.0F),getHeight()/2-25.0F-lowerAdIcon.getHeight(),16);
                addActor(lowerButton);
                lowerButton.setPosition(lowerAdIcon.getX()+lowerAdIcon.getWidth()/2,lowerAdIcon.getY()+lowerAdIcon.getHeight()/2+1.5F,1);
                FrameAnimation frameAnimation=DialogFactory.createAnimation("dialog/guangxiao.png",6,5,0.08F);
                frameAnimation.setPosition(lowerAdIcon.getX()+lowerAdIcon.getWidth()/2,lowerAdIcon.getY()+lowerAdIcon.getHeight()/2,1);
                addActor(frameAnimation);
                // The glow and label are added after the button and draw over it; disabling their
                // touch lets taps reach the button.
                SceneUtils.disableTouch(frameAnimation);
                com.badlogic.gdx.scenes.scene2d.ui.Image autoGameIcon=SceneUtils.loadImage("dialog/newgame-zi.png");

                addActor(autoGameIcon);
                autoGameIcon.setPosition(lowerAdIcon.getX()+lowerAdIcon.getWidth(),lowerAdIcon.getY(),1);
                autoGameIcon.moveBy(-20.0F,(float)20);
                SceneUtils.disableTouch(autoGameIcon);
            }


        }
        addAction(new HomeAction());
    }
    @Override
    public void buildLayout() {
        SceneUtils.fillStage(this);
        IntegrityCheck.verify();
        com.badlogic.gdx.scenes.scene2d.ui.Image background1 = SceneUtils.loadImage("xpic/title.png");
        background1.setScaling(Scaling.fill);
        background1.setSize(getWidth(), getHeight());
        addActor(background1);
        background1.setFillParent(true);

        com.badlogic.gdx.scenes.scene2d.ui.Image startBtn = SceneUtils.loadImage("dialog/btn_play.png");
        addActor(startBtn);

        // Align 1 centres the button, e.g. at (400, 170) on an 800×480 group, and a centred origin
        // makes the scaling below happen about its middle.
        startBtn.setPosition(getWidth() / 2, getHeight() / 4 + 50, 1);

        startBtn.setOrigin(1);
        startBtn.setScale(0.9F);

        // 点击缩放动作
        startBtn.addListener(new ScaleClickListener(new Callback() {
            @Override
            public void call() {
                PopupManager.showWithFade(new MapScreen());
            }
        }, 1f, 0.9f));
        // Returning false plays the sound on press without taking touch focus, so
        // ScaleClickListener still handles the release.
        startBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundManager.playSound(SoundPaths.clickSound);
                return false;
            }
        });
        ToggleButton changeSound=SoundToggles.createSoundToggle();
        addActor(changeSound);
        // Align 18 (top-right) pins the sound toggle 20 units in from the corner. Align 20
        // (bottom-right) puts the music toggle's right edge 10 units left of it, with both bottoms
        // level.
        changeSound.setPosition(getWidth()-(float)20, getHeight()-(float)20, 18);
        ToggleButton changeMusic=SoundToggles.createMusicToggle();
        addActor(changeMusic);
        changeMusic.setPosition(changeSound.getX()-(float)10, changeSound.getY(), 20);

        StateController.inGame=false;
        SoundManager.playMusic(SoundPaths.menuMusic);
        IntegrityCheck.verify();




        // If popups are not blocked and adShown is false, the action sets adShown. When GameData
        // value 1 is positive, it shows a PurchaseDialog and returns early, so registration waits
        // for the dialog's hide listener. Otherwise it falls through and registers adStateListener
        // once.
        addActor(SceneUtils.runAction(new RunnableAction() {
            @Override
            public void run() {


                if (!AdManager.getInstance().isPopupBlocked()) {
                    if (!adShown) {
                        adShown = true;
                        if (GameData.getInstance().getValue(1) > 0) {
                            PurchaseDialog dialog = new PurchaseDialog("Home");
                            HomeScreen.this.dialog = dialog;
                            HomeScreen.this.addActor(dialog);
                            dialog.show();
                            AdManager.onPopupShown();
                            dialog.setHideListener(new AnimationListener<BasePopup>() {
                                @Override
                                public void onEvent(BasePopup arg){
                                    AdManager.onPopupClosed();
                                    purchaseListener.onEvent((PurchaseDialog) arg);
                                }
                            });
                            return;
                        }
                    } else {
                        // Later builds with popups not blocked only report a popup close to
                        // AdManager.
                        AdManager.onPopupClosed();
                    }
                }
                if (!GameFlags.adListenerRegistered) {
                    GameFlags.adListenerRegistered = true;
                    AdManager.getInstance().addStateListener(adStateListener);
                }
            }
        }));



        AdManager.onHomeShown();

        IntegrityCheck.verify();
        addAdButtons();
        AdManager.onHomeBuilt();
    }




    public void hide() {

    }
}
