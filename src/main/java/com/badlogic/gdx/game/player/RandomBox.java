package com.badlogic.gdx.game.player;

import com.badlogic.gdx.c.a.PhysicsActor;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.helper.RandomUtils;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import shield.runtime.guard.CallGuard;

/**
 * The random box: the first hit from below lets out what it holds, which rises out of its top and
 * drops onto it (ContentDropAction). A Coin box holds a coin box of COIN_COUNT coins, an Item box an item drawn
 * at random from ITEMS. A used box stays as a solid block.
 */
public class RandomBox extends PhysicsActor implements com.badlogic.gdx.game.player.Box {

    /** What the box holds. */
    public enum Kind {
        Coin, Item
    }

    /** Coins in a Coin box; the map loader adds the same number to the level's coin total. */
    static final int COIN_COUNT = 30;

    /** The items an Item box can hold. */
    static final com.badlogic.gdx.j.c.MapItemType[] ITEMS = {
            com.badlogic.gdx.j.c.MapItemType.Bullet, com.badlogic.gdx.j.c.MapItemType.BonusGravity,
            com.badlogic.gdx.j.c.MapItemType.JumpShoes, com.badlogic.gdx.j.c.MapItemType.Life, com.badlogic.gdx.j.c.MapItemType.Magnet,
            com.badlogic.gdx.j.c.MapItemType.Shield, com.badlogic.gdx.j.c.MapItemType.SpeedShoes,
            com.badlogic.gdx.j.c.MapItemType.TimeAppend
    };

    Player player;
    Kind kind;
    boolean used;
    com.badlogic.gdx.scenes.scene2d.ui.Image image;

    public RandomBox(World world) {
        super(world);
        setSize(54.0F, 54.0F);
        objectType = ObjectType.BlockBox;
        image = SceneUtils.loadImage("dialog/random_box.png");
        addActor(image);
        image.setSize(getWidth(), getHeight());
    }

    /** The player, who gets what comes out. */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setKind(Kind kind) {
        this.kind = kind;
    }

    /** Builds the box's body where it stands. */
    public void createBody() {
        addBox(getX(), getY(), getWidth(), getHeight());
        body.setType(BodyDef.BodyType.StaticBody);
    }

    /** The hit from below: bounces, and lets the content out the first time. */
    @Override
    public void onHitFromBelow() {
        // Without a kind or parent the hit is ignored and the box stays unused, so a later hit can
        // still open it.
        if (used || kind == null || getParent() == null) {
            return;
        }
        // Set before anything else, so a second hit returns at once.
        used = true;
        com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.hitBlockSound);
        // Bounces 12 px up and back over 0.16 s.
        image.addAction(Actions.sequence(Actions.moveBy(0, 12, 0.08F), Actions.moveBy(0, -12, 0.08F)));
        image.setDrawable(com.badlogic.gdx.w.SceneTools.getDrawable("dialog/item_box_empty.png"));
        Collectible content;
        if (kind == Kind.Coin) {
            CoinBox coins = new CoinBox(world);
            coins.setCoinCount(COIN_COUNT);
            content = coins;
        } else {
            content = com.badlogic.gdx.j.MapLoader.createItemBody(ITEMS[RandomUtils.randomInt(ITEMS.length)], world);
        }
        // It has no body until it has risen out of the box; ContentDropAction builds it and lets
        // it drop.
        content.setTarget(player);
        // Alignment 1 is the centre, so the content starts centred in the box.
        content.setPosition(getX() + getWidth() / 2, getY() + getHeight() / 2, 1);
        getParent().addActor(content);
        // Taking the box's z-index puts the content just before the box, so the box draws over it
        // while it rises out.
        content.setZIndex(getZIndex());
        // Rises by the box's height in 0.3 s. With a 54 px box, its centre goes from 27 to 81 px
        // above the box's bottom, and then the drop action runs.
        content.addAction(Actions.sequence(Actions.moveBy(0, getHeight(), 0.3F), new ContentDropAction(this, content)));
    }

    /** A bomb does nothing to it. */
    @Override
    public void onBombHit() {
    }

    /** Nothing happens to what stands on it. */
    @Override
    public void a(PhysicsActor other) {
    }

    @Override
    public void b(PhysicsActor other) {
    }

    class ContentDropAction extends com.badlogic.gdx.action.RunnableAction {
        final RandomBox box;

        ContentDropAction(RandomBox owner, Object target) {
            super(target);
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

            this.box = owner;
        }

        @Override
        public void run() {
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

            // The target is the content passed in onHitFromBelow. Any other type throws
            // ClassCastException.
            Collectible t = (Collectible) this.target;
            // The body is built at the risen position, and following the body is switched on only
            // after it exists.
            t.placeBody();
            t.setSyncFromBody(true);
            t.drop();
        }
    }
}
