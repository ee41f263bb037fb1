/*
 * An egg projectile that, on touching a box or stage surface, hides its egg sprite and plays a
 * one-shot three-frame flame, then destroys itself when the flame finishes. The constructor builds
 * both visuals, and the flame stays hidden until explode(). The contact handler registered in l()
 * calls explode(), which removes the physics body through a queued action while the flame plays
 * on. The egg is also removed once it drops below y = -100.
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.game.player.Portal;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

public class EggBomb extends com.badlogic.gdx.c.a.ChasingEnemy {
    com.badlogic.gdx.widgets.FrameAnimation flameAnimation;
    com.badlogic.gdx.scenes.scene2d.ui.Image eggImage;
    boolean landed = false;

    public EggBomb (World world) {
        super(world);
        shootable = false;
        setSize(30f, 30f);

        setOrigin(1);
        eggImage = com.badlogic.gdx.w.SceneTools.newImage("dialog/egg.png");
        addActor(eggImage);
        eggImage.setPosition(-5f, -5f);

        com.badlogic.gdx.graphics.g2d.TextureRegion flame = com.badlogic.gdx.w.SceneTools.getRegion("dialog/flame_bullet.png");
        com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureRegion> flames = new com.badlogic.gdx.utils.Array<>();
        // Frames come from columns 1 to 3 of a 4-by-1 grid, so column 0 of the flame sheet is
        // never shown.
        flames.add(com.badlogic.gdx.w.SceneTools.gridCell(flame, 4, 1, 1, 0));
        flames.add(com.badlogic.gdx.w.SceneTools.gridCell(flame, 4, 1, 2, 0));
        flames.add(com.badlogic.gdx.w.SceneTools.gridCell(flame, 4, 1, 3, 0));

        flameAnimation = new com.badlogic.gdx.widgets.FrameAnimation();
        addActor(flameAnimation);
        flameAnimation.setFrames(flames, 0.1f);
        flameAnimation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        flameAnimation.setScale(3f);
        flameAnimation.setVisible(false);
        flameAnimation.setLooping(false);
        flameAnimation.setPlaying(false);

        flameAnimation.setCompletionListener(new com.badlogic.gdx.callbacks.AnimationListener<com.badlogic.gdx.widgets.FrameAnimation>() {
            @Override
            public void onEvent(com.badlogic.gdx.widgets.FrameAnimation animation) {
                // The flame does not loop, so this completion fires once per restart() and ends
                // the egg's life.
                EggBomb.this.destroy();
            }
        });

        setDieCondition(new com.badlogic.gdx.listener.Condition() {
            @Override
            public boolean check() {
                return EggBomb.this.getY() < -100;
            }
        });

        usesController = false;
    }


    /**
     * Falls through on purpose: StagePhysic and OtherPhysic return true like the cases below,
     * except when the collider is a Portal.
     */
    @Override
    public boolean a(com.badlogic.gdx.j.Collider other) {
        switch (other.a()) {

            case StagePhysic:
            case OtherPhysic:
                if (other instanceof Portal) return false;

            case StageAirLandPhysic:
            case WoodBox:
            case BlockBox:
            case Player:
                return true;
        }
        return false;
    }

    @Override
    public void o () {
        super.o();
    }


    /**
     * landed is set on every call, but the visible-flame guard means only the first contact swaps
     * the sprites and restarts the animation.
     */
    public void explode () {
        landed = true;
        if (flameAnimation.isVisible()) {
            return;
        }
        eggImage.setVisible(false);
        flameAnimation.setVisible(true);
        flameAnimation.restart();
        // Body removal is queued as an action instead of being done inside the contact handler
        // that calls explode().
        addAction(new com.badlogic.gdx.action.RunnableAction() {
            @Override
            public void run() {
                EggBomb.this.destroyBody();
            }
        });
    }

    @Override
    protected void l () {
        // Player is absent from this list, so touching the player does not trigger explode() even
        // though a() accepts Player.
        contactHandlers.add(new com.badlogic.gdx.j.ContactHandler(com.badlogic.gdx.game.types.ObjectType.BlockBox, com.badlogic.gdx.game.types.ObjectType.WoodBox,
                com.badlogic.gdx.game.types.ObjectType.StagePhysic, com.badlogic.gdx.game.types.ObjectType.StageAirLandPhysic, com.badlogic.gdx.game.types.ObjectType.OtherPhysic) {

            @Override
            public void b (com.badlogic.gdx.j.Collider me, com.badlogic.gdx.j.Collider other, Contact contact) {
                explode();
            }
        });
    }

    /**
     * Overriding with an empty body means the inherited p() behaviour never runs for this enemy.
     */
    @Override
    public void p () {

    }
}
