package com.badlogic.gdx.game.player;

import shield.runtime.guard.CallGuard;
import com.badlogic.gdx.j.Collider;
import com.badlogic.gdx.j.ContactHandler;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.c.a.PhysicsActor;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

import java.util.HashSet;

/**
 * The portal: a solid block that monsters or items come out of, one at a time; flying enemies tell
 * it apart from the other solid props. Whenever nothing has been on its top for SPAWN_DELAY seconds
 * and the player is within SPAWN_RANGE, it puts a new one there: a monster walks off, an item waits
 * to be collected. TouchListener keeps grounded, which is true while nothing touches the portal.
 */
public class Portal extends PhysicsActor implements com.badlogic.gdx.j.ContactEntryListener {

    /** What comes out of the portal. */
    public enum Kind {
        Enemy, Item
    }

    static final float SPAWN_DELAY = 3.0F;
    static final float SPAWN_RANGE = 600.0F;

    /** True while nothing touches the portal. */
    boolean grounded = true;
    Kind kind;
    com.badlogic.gdx.j.c.MonsterType monster;
    com.badlogic.gdx.j.c.MapItemType item;
    Player player;
    float cooldown = SPAWN_DELAY;

    public Portal(World world) {
        super(world);
        setSize(54.0F, 54.0F);
        objectType = ObjectType.OtherPhysic;
        com.badlogic.gdx.scenes.scene2d.ui.Image image = SceneUtils.loadImage("dialog/portal.png");
        addActor(image);
        image.setSize(getWidth(), getHeight());
        contactHandlers.add(new TouchListener(this, ObjectType.Player, ObjectType.EnemyMonster, ObjectType.Bonus, ObjectType.WoodBox));
    }

    /** The player, whom monsters chase and items go to. */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setKind(Kind kind) {
        this.kind = kind;
    }

    /** The monster an Enemy portal sends out. */
    public void setMonster(com.badlogic.gdx.j.c.MonsterType monster) {
        this.monster = monster;
    }

    /** The item an Item portal gives. */
    public void setItem(com.badlogic.gdx.j.c.MapItemType item) {
        this.item = item;
    }

    /** Builds the portal's body where it stands. */
    public void createBody() {
        addBox(getX(), getY(), getWidth(), getHeight());
        body.setType(BodyDef.BodyType.StaticBody);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // Does nothing until it has a body, player, kind and parent. The cooldown does not run
        // meanwhile.
        if (body == null || player == null || kind == null || getParent() == null) {
            return;
        }
        if (!grounded) {
            // Any touch restarts the full delay, so a spawn needs SPAWN_DELAY seconds with nothing
            // on the portal.
            cooldown = SPAWN_DELAY;
            return;
        }
        cooldown -= delta;
        // Only the horizontal distance between centres counts. If the player is out of range when
        // the delay runs out, cooldown stays at or below 0, and the spawn comes as soon as the
        // player is within 600 px.
        if (cooldown > 0 || Math.abs(player.getX() + player.getWidth() / 2 - getX() - getWidth() / 2) > SPAWN_RANGE) {
            return;
        }
        // Reset before creating, so an unset monster or item, or a null from MapLoader, still
        // waits a full delay before the next try.
        cooldown = SPAWN_DELAY;
        if (kind == Kind.Enemy && monster != null) {
            com.badlogic.gdx.c.a.ChasingEnemy enemy = com.badlogic.gdx.j.MapLoader.createMonsterBody(monster, world);
            if (enemy != null) {
                enemy.setTarget(player);
                getParent().addActor(enemy);
                // Bottom centre on the portal's top, so the new one stands on it, and while it
                // stays there the next spawn waits.
                enemy.setPosition(getX() + getWidth() / 2, getY() + getHeight(), Align.bottom);
                enemy.o();
            }
        } else if (kind == Kind.Item && item != null) {
            Collectible content = com.badlogic.gdx.j.MapLoader.createItemBody(item, world);
            if (content != null) {
                content.setTarget(player);
                getParent().addActor(content);
                content.setPosition(getX() + getWidth() / 2, getY() + getHeight(), Align.bottom);
                content.placeBody();
                content.drop();
            }
        }
    }

    /** The player getting on; nothing to do. */
    @Override
    public void b(com.badlogic.gdx.j.Collider other) {
    }

    /** The player getting off; nothing to do. */
    @Override
    public void c(com.badlogic.gdx.j.Collider other) {
    }

    class TouchListener extends ContactHandler {
        HashSet<Collider> touchingBodies;
        final Portal level;

        TouchListener(Portal owner, com.badlogic.gdx.game.types.ObjectType... types) {
            super(types);
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

            this.level = owner;
            touchingBodies = new HashSet();
        }

        @Override
        public void b(Collider self, Collider other, Contact contact) {
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

            // Each collider is counted once however many contacts it starts. The first one marks
            // the portal as touched.
            if (!this.touchingBodies.contains(other)) {
                this.touchingBodies.add(other);
                this.level.grounded = false;
            }
        }

        @Override
        public void a(Collider self, Collider other, Contact contact) {
            CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

            // One removal drops the collider even if it began several contacts. grounded comes
            // back only when the set is empty.
            this.touchingBodies.remove(other);
            if (this.touchingBodies.isEmpty())
                this.level.grounded = true;
        }
    }
}
