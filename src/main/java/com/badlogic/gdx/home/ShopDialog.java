/*
 * A modal shop popup that lays out four diamond packs in a horizontal scroll row, each showing its
 * amount and a dollar price, and starts a store purchase when a pack's price button is tapped.
 * buildLayout stacks a dimmed backdrop, a framed panel, the scroll pane, a self-removing button,
 * the diamond header and a close button, and calls addGemItems to fill the row through
 * createGemItem. A tapped card's index travels as the price button's user object into buyGem,
 * which sends the matching product id and purchaseListener to GameServices.purchase. The listener
 * maps the returned sku back to an index so the reward animation starts from that card, so the
 * static arrays, gemItems and the store product ids are all indexed in parallel.
 */
package com.badlogic.gdx.home;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.game.player.IntegrityCheck;
import com.badlogic.gdx.dialog.DiamondBar;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.helper.ItemAssets;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.helper.DialogFactory;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.overlay.OverlayActor;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.services.GameServices;

public class ShopDialog extends ManagedGroup {

    /**
     * Diamonds shown and granted per pack, by pack index; index 2 is labelled "x6500" and its
     * purchase rewards 6500.
     */
    public static final int[] diamondAmounts;
    /**
     * Used here only to format the price label, so 4.99F shows as "$ 4.99"; the store purchase
     * itself receives only the product id.
     */
    public static final float[] priceValues;
    /**
     * Three entries for packs 1 to 3, since pack 0 gets no discount badge, which is why
     * createGemItem reads index - 1.
     */
    private static final String[] discountImages;

    Image frame;
    Image closeButton;

    ScrollPane gemScroll;

    Group gemRow;
    /**
     * Kept after layout so the purchase callback can start the reward animation from the card that
     * was bought.
     */
    Group[] gemItems;

    /**
     * Passed to every GameServices.purchase call and receives the sku of the completed purchase.
     */
    private AnimationListener<String> purchaseListener = new AnimationListener<String>() {
        {
            CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        }

        @Override
        public void onEvent(String sku) {
            CallGuard.mark(CallGuard.isActive() ? 1 : 0);
            CallGuard.mark(CallGuard.isActive() ? 1 : 0);
            this.purchase(sku);
        }

        // Matches the returned sku against the store's product ids to recover the pack index, so
        // the product id list must have the same order as diamondAmounts and gemItems. An unknown
        // sku matches nothing and grants no visual reward.
        public void purchase(String sku) {
            CallGuard.mark(CallGuard.isActive() ? 1 : 0);
            CallGuard.mark(CallGuard.isActive() ? 1 : 0);
            // The loop does not stop at the first match and reads the product id list again on
            // every pass.
            for (int index = 0; index < GameServices.getStoreConfig().getProductIds().length; index++) {
                if (GameServices.getStoreConfig().getProductIds()[index].equals(sku)) {
                    Group sourceItem = ShopDialog.this.gemItems[index];
                    // The reward starts from the bought card, horizontally centred and 260 units
                    // above its bottom.
                    DialogFactory.showItemReward(
                            ItemType.Diamond,
                            ShopDialog.diamondAmounts[index],
                            sourceItem,
                            sourceItem.getWidth() / 2.0F,
                            260.0F
                    );
                    // Analytics use 1-based pack numbers, so index 0 is logged as 1.
                    GameServices.logPurchaseSuccess("Shop", index + 1);
                }
            }
        }
    };

    public ShopDialog() {
        super();
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
    }

    @Override
    public void buildLayout() {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        // Runs before any card exists, so the store is set up before a purchase can be requested.
        GameServices.prepareStore();
        Image dimmedBackground = SceneUtils.newFullScreenImage();
        dimmedBackground.setColor(Color.BLACK);
        // Black at alpha 0.4 dims the screen; being added first, it sits behind every other actor.
        dimmedBackground.getColor().a = 0.4F;
        this.addActor(dimmedBackground);
        this.frame = new Image(
                new NinePatch(
                        SceneUtils.loadNearestSprite("dialog/dialog_box.png"),
                        35,
                        35,
                        35,
                        35
                )
        );
        this.frame.setSize(926.0F, 496.0F);
        this.addActor(this.frame);
        // Align 4 is bottom, so the 926 by 496 frame is centred horizontally with its bottom at y
        // 115 and its top at 611.
        this.frame.setPosition(this.getWidth() / 2.0F, 115.0F, 4);
        IntegrityCheck.verify();
        Image titleDecoration = SceneUtils.loadImage("dialog/SC-zhuangshi.png");
        this.addActor(titleDecoration);
        // Align 1 is centre, so the decoration straddles the frame's top edge.
        titleDecoration.setPosition(
                this.getWidth() / 2.0F,
                this.frame.getY() + this.frame.getHeight(),
                1
        );
        this.gemRow = new Group();
        this.gemScroll = new ScrollPane(this.gemRow);
        this.gemScroll.setSize(835.0F, 400.0F);
        this.addActor(this.gemScroll);
        // The 35 offset matches the nine-patch border of 35, keeping the 835 by 400 pane inside
        // the frame.
        this.gemScroll.setPosition(
                this.getWidth() / 2.0F,
                this.frame.getY() + 35.0F,
                4
        );
        // Disabling overscroll stops the row being dragged past its ends.
        this.gemScroll.setOverscroll(false, false);
        IntegrityCheck.verify();
        Image adButton = SceneUtils.loadImage("dialog/quguanggao.png");
        this.addActor(adButton);
        // The button's bottom-centre sits 20 units below the top edge of the scroll pane.
        adButton.setPosition(
                this.gemScroll.getX() + this.gemScroll.getWidth() / 2.0F,
                this.gemScroll.getY() + this.gemScroll.getHeight() - 20.0F,
                4
        );
        adButton.addAction(
                new Action() {
                    {
                        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                    }

                    // Polls every frame until the store reports the flag, then drops the button
                    @Override
                    public boolean act(float deltaSeconds) {
                        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                        // Returning true ends the action after the button is removed; false keeps
                        // it running to check again next frame.
                        if (GameServices.isAdsRemoved()) {
                            adButton.remove();
                            return true;
                        }
                        return false;
                    }
                }
        );
        // Must run after gemScroll and frame exist, because addGemItems reads the frame position
        // and the pane height.
        this.addGemItems();
        DiamondBar header = new DiamondBar();
        this.addActor(header);
        // Align 10 is top-left, placing the header 10 from the left edge and 20 below the top.
        header.setPosition(10.0F, this.getHeight() - 20.0F, 10);
        this.addActor(new OverlayActor());
        this.closeButton = SceneUtils.loadImage("dialog/btn_close.png");
        this.addActor(this.closeButton);
        this.closeButton.setOrigin(1);
        this.closeButton.setSize(85.0F, 80.0F);
        // Align 16 is right, so the button's right-centre point sits on the decoration's top edge,
        // 35 units in from its right side.
        this.closeButton.setPosition(
                titleDecoration.getX() + titleDecoration.getWidth() - 35.0F,
                titleDecoration.getY() + titleDecoration.getHeight(),
                16
        );
        this.closeButton.addListener(
                new TouchFeedbackListener(
                        new AnimationListener<Actor>() {
                            {
                                CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                            }

                            @Override
                            public void onEvent(Actor target) {
                                CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                                CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                                this.onClick(target);
                            }

                            public void onClick(Actor target) {
                                CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                                CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                                // Closing goes through onBack, which ends in handleBack
                                // detaching this popup.
                                ShopDialog.this.onBack();
                            }
                        }
                )
        );
    }

    private void addGemItems() {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        Image shopTitle = SceneUtils.loadImage("dialog/ZS-gems.png");
        this.addActor(shopTitle);
        // Centred horizontally with its bottom on the frame's top edge, over the decoration added
        // earlier.
        shopTitle.setPosition(this.getWidth() / 2.0F, this.frame.getY() + this.frame.getHeight(), 4);
        // Fixed at four; this count must match diamondAmounts, priceValues, ItemAssets.diamondPaths
        // and the store product ids.
        this.gemItems = new Group[4];
        for (int index = 0; index < 4; index++) {
            Group gemItem = this.createGemItem(index);
            this.gemRow.addActor(gemItem);
            // With 180-wide cards and a 25 gap, cards start at x 0, 205, 410 and 615.
            gemItem.setPosition(index * (gemItem.getWidth() + 25.0F), 0.0F);
            // Grows with each card, ending at 615 + 180 = 795, narrower than the 835 pane.
            this.gemRow.setWidth(gemItem.getX() + gemItem.getWidth());
            this.gemItems[index] = gemItem;
        }
        // Giving the row the pane's height and calling layout lets the pane measure its content
        // right away.
        this.gemRow.setHeight(this.gemScroll.getHeight());
        this.gemScroll.layout();
    }

    private Group createGemItem(int index) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        Group item = new Group();
        item.setSize(180.0F, 365.0F);
        Image card = SceneUtils.loadImage("dialog/ZS-diban.png");
        Image buyBg = SceneUtils.loadImage("dialog/goumaianniu.png");
        item.addActor(card);
        // Align 2 is top, so the card background hangs from the item's top edge.
        card.setPosition(item.getWidth() / 2.0F, item.getHeight(), 2);
        buyBg.setPosition(item.getWidth() / 2.0F, 0.0F, 4);
        Image gemIcon = SceneUtils.loadImage(ItemAssets.diamondPaths[index]);
        item.addActor(gemIcon);
        // The icon's centre sits 180 units above the card's bottom.
        gemIcon.setPosition(item.getWidth() / 2.0F, card.getY() + 180.0F, 1);
        if (index > 0) {
            // Align 10 puts the badge's top-left corner at the card's top-left corner.
            Image discount = SceneUtils.loadImage(discountImages[index - 1]);
            item.addActor(discount);
            discount.setPosition(card.getX(), card.getY() + card.getHeight(), 10);
        }
        Label countLabel = new Label(
                ParseUtils.format("x%d", diamondAmounts[index]),
                new Label.LabelStyle(
                        ItemShopDialog.loadGeneralFont(),
                        Color.WHITE
                )
        );
        item.addActor(countLabel);
        countLabel.setPosition(item.getWidth() / 2.0F, card.getY() + 50.0F, 1);
        // Align 4 puts this button's bottom-centre at the item's bottom edge.
        Image priceBg = SceneUtils.loadImage("dialog/goumaianniu.png");
        item.addActor(priceBg);
        priceBg.setPosition(item.getWidth() / 2.0F, 0.0F, 4);
        Label priceLabel = new Label(
                ParseUtils.format("$ %.2f", priceValues[index]),
                new Label.LabelStyle(
                        ItemShopDialog.loadBuyFont(),
                        Color.WHITE
                )
        );
        item.addActor(priceLabel);
        // The label is drawn over priceBg; without this, taps on the text would hit the label and
        // miss the button's listener.
        SceneUtils.disableTouch(priceLabel);
        priceLabel.setPosition(
                item.getWidth() / 2.0F,
                priceBg.getY() + priceBg.getHeight() / 2.0F + 4.0F,
                1
        );
        // The pack index is stored boxed on the button so the shared-style click handler can
        // recover which pack was tapped.
        priceBg.setUserObject(index);
        priceBg.addListener(
                new TouchFeedbackListener(
                        new AnimationListener<Actor>() {
                            {
                                CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                            }

                            @Override
                            public void onEvent(Actor target) {
                                CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                                CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                                this.onClick(target);
                            }

                            public void onClick(Actor target) {
                                CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                                CallGuard.mark(CallGuard.isActive() ? 1 : 0);
                                // Unboxes the index stored by setUserObject; an actor without an
                                // Integer there would fail here.
                                int clickedIndex = (int) (Integer) target.getUserObject();
                                // The purchase is requested before the click is logged, with the
                                // same 1-based numbering as the success log.
                                ShopDialog.this.buyGem(clickedIndex);
                                GameServices.logPurchaseClick("Shop", clickedIndex + 1);
                            }
                        }
                )
        );
        return item;
    }

    protected void buyGem(int index) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        // The index is a pack index from 0 to 3, so the store's product id list needs at least
        // index + 1 entries.
        GameServices.purchase(GameServices.getStoreConfig().getProductIds()[index], this.purchaseListener);
    }

    @Override
    protected boolean handleBack() {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        // Removes this dialog from PopupManager, the step that the close button reaches through
        // onBack.
        PopupManager.detach(this);
        return false;
    }

    public static void showShop() {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        // Only the topmost popup is checked, so a shop covered by another popup does not stop a
        // second shop from opening.
        if (PopupManager.peek() instanceof ShopDialog) {
            return;
        }
        PopupManager.open(new ShopDialog());
    }

    public void dispose() {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
    }

    static {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        // Four amounts and four prices, one per card built in addGemItems.
        diamondAmounts = new int[]{1100, 3500, 6500, 15000};
        priceValues = new float[]{0.99F, 1.99F, 4.99F, 9.99F};
        discountImages = new String[]{"dialog/zhekou15.png", "dialog/zhekou30.png", "dialog/zhekou50.png"};
    }
}
