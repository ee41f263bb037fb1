package com.badlogic.gdx.game.player;

import com.badlogic.gdx.c.a.PhysicsActor;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import runtime.guard.calls.CallGuard;

import java.util.HashSet;

/**
 * The block box and the item box. A hit from below bounces it, knocks off the
 * enemies standing on it and lets out the item it holds: a coin flies to the player, anything else
 * rises out of the top and drops onto it. A Normal box is a brick that the player's bombs break once
 * it holds nothing; a Bonus box turns empty when its item is out.
 * <p>
 * The hits reach the box inside the physics step, so the work is done by the actions BumpAction,
 * ItemDropAction (drop the risen item) and BombHitAction on the next frame.
 */
public class BlockBox extends PhysicsActor implements com.badlogic.gdx.game.player.Box {

    /** A brick, or a box with an item. */
    public enum Kind {
        Normal, Bonus
    }

    final Player player;
    /**
     * Stays Normal until build() sets the kind.
     */
    Kind type = Kind.Normal;
    /** Bomb hits a Normal box takes before it breaks. */
    int strength = 1;
    /** Shown only once it has been hit. */
    boolean hidden;
    /** What the box holds, or null. */
    com.badlogic.gdx.j.c.MapItemType item;
    com.badlogic.gdx.scenes.scene2d.ui.Image image;
    /** Enemies standing on the box. */
    final HashSet<PhysicsActor> riders = new HashSet<PhysicsActor>();

    public BlockBox(World world, Player player) {
        super(world);
        this.player = player;
        setSize(54.0F, 54.0F);
        objectType = ObjectType.BlockBox;
    }

    /**
     * Sets the box up where it stands and builds its body: its kind, how many bomb hits a brick
     * takes, and whether it is hidden until hit.
     */
    public void build(Kind type, int strength, boolean hidden) {
        this.type = type;
        // A strength of 0 or less still breaks on the first bomb hit.
        this.strength = strength;
        this.hidden = hidden;
        // A hidden box only has its image hidden; its body is still built, so it can be hit from
        // below.
        image = SceneUtils.loadImage(type == Kind.Bonus ? "dialog/item_box.png" : "dialog/block_box.png");
        addActor(image);
        image.setSize(getWidth(), getHeight());
        image.setVisible(!hidden);
        // The body is placed at the current position, so the box must be positioned before
        // build().
        addBox(getX(), getY(), getWidth(), getHeight());
        body.setType(BodyDef.BodyType.StaticBody);
    }

    /** Puts the map item numbered itemParam (counted from 1) in the box; other numbers are ignored. */
    public void setItem(int itemParam) {
        com.badlogic.gdx.j.c.MapItemType[] items = com.badlogic.gdx.j.c.MapItemType.values();
        if (itemParam >= 1 && itemParam <= items.length) {
            // Map numbers count from 1: itemParam 1 gives values()[0]. An out-of-range number
            // keeps whatever item the box held before. Reordering MapItemType changes what every
            // map number gives.
            item = items[itemParam - 1];
        }
    }

    @Override
    public void onHitFromBelow() {
        // Box2D locks the world during its step, and the bump creates a body, so it waits for an
        // action.
        addAction(new BumpAction(this));
    }

    @Override
    public void onBombHit() {
        addAction(new BombHitAction(this));
    }

    @Override
    public void a(PhysicsActor other) {
        // A set, so an enemy that touches twice is held once.
        riders.add(other);
    }

    @Override
    public void b(PhysicsActor other) {
        riders.remove(other);
    }

    /** The hit from below. */
    private void bump() {
        // Null once the box is destroyed; a bump queued before that does nothing.
        if (body == null) {
            return;
        }
        com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.hitBlockSound);
        image.setVisible(true);
        hidden = false;
        // A hit during the running 0.16 s bounce starts no second one.
        if (!image.hasActions()) {
            image.addAction(Actions.sequence(Actions.moveBy(0, 12, 0.08F), Actions.moveBy(0, -12, 0.08F)));
        }
        for (PhysicsActor rider : riders) {
            if (rider instanceof com.badlogic.gdx.c.a.ChasingEnemy) {
                ((com.badlogic.gdx.c.a.ChasingEnemy) rider).x();
            }
        }
        // Each rider is knocked once; it joins again only when it touches the box anew.
        riders.clear();
        if (item != null) {
            Collectible content = com.badlogic.gdx.j.MapLoader.createItemBody(item, world);
            // Cleared first, so a later bump releases nothing more.
            item = null;
            // It starts inside the box, drawn behind it.
            content.setTarget(player);
            // Align 1 is center: the item starts on the box's center.
            content.setPosition(getX() + getWidth() / 2, getY() + getHeight() / 2, 1);
            getParent().addActor(content);
            content.setZIndex(getZIndex());
            // Built for every item; a coin's body is destroyed again at once by flyToTarget().
            content.placeBody();
            if (content instanceof CoinItem) {
                content.flyToTarget();
            } else {
                // Sync off so the body does not pull the item back while it rises by the box
                // height, e.g. from center 127 to 181 on a 54-high box at y 100.
                content.setSyncFromBody(false);
                content.addAction(Actions.sequence(Actions.moveBy(0, getHeight(), 0.3F), new ItemDropAction(this, content)));
            }
            if (type == Kind.Bonus) {
                // Only a Bonus box that actually released something shows as empty.
                image.setDrawable(com.badlogic.gdx.w.SceneTools.getDrawable("dialog/item_box_empty.png"));
            }
        }
    }

    /** The bomb hit: an empty brick loses strength and breaks apart when it has none left. */
    private void takeBombHit() {
        // Bonus boxes, and bricks still holding an item, ignore bombs.
        if (body == null || type != Kind.Normal || item != null) {
            return;
        }
        // With strength 3, the third hit breaks the brick.
        strength--;
        if (strength <= 0) {
            com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.blockDestroyedSound);
            destroy();
        }
    }

    class BumpAction extends com.badlogic.gdx.action.RunnableAction {

        final BlockBox box;

        BumpAction(BlockBox owner)
        {
            super();
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
            box = owner;
        }

        @Override
        public void run()
        {
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
            box.bump();
        }
    }

    class ItemDropAction extends com.badlogic.gdx.action.RunnableAction {

        final BlockBox box;

        ItemDropAction(BlockBox owner, Object item)
        {
            super(item);
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
            box = owner;
        }

        @Override
        public void run()
        {
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
            // The object given to the constructor must be a Collectible, or this cast fails.
            Collectible collectible = (Collectible) this.target;
            collectible.setSyncFromBody(true);
            // Turns body sync on, then makes the body dynamic so the item falls.
            collectible.drop();
        }
    }

    class BombHitAction extends com.badlogic.gdx.action.RunnableAction {

        final BlockBox box;

        BombHitAction(BlockBox owner)
        {
            super();
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
            box = owner;
        }

        @Override
        public void run()
        {
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
            box.takeBombHit();
        }
    }
}
