package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.game.player.v;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

/**
 * Egg projectile that swaps its sprite for a flame burst on its first contact with a box or stage
 * body, then removes itself.
 */
public class d_2 extends com.badlogic.gdx.c.a.h {
    com.badlogic.gdx.c.a_2 flameAnimation;
    com.badlogic.gdx.v.a.b.b_2 eggImage;
    boolean landed = false;

    public d_2 (World world) {
        super(world);
        h_4 = false;
        a(30f, 30f);

        f(1);
        eggImage = com.badlogic.gdx.w.l.c("dialog/egg.png");
        a(eggImage);
        eggImage.c(-5f, -5f);

        com.badlogic.gdx.graphics.g2d.o flame = com.badlogic.gdx.w.l.b("dialog/flame_bullet.png");
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.o> flames = new com.badlogic.gdx.utils.a_2<>();
        // The flame uses frames 1 to 3 of a four-column strip; frame 0 is never added.
        flames.a(com.badlogic.gdx.w.l.a(flame, 4, 1, 1, 0));
        flames.a(com.badlogic.gdx.w.l.a(flame, 4, 1, 2, 0));
        flames.a(com.badlogic.gdx.w.l.a(flame, 4, 1, 3, 0));

        flameAnimation = new com.badlogic.gdx.c.a_2();
        a(flameAnimation);
        flameAnimation.a(flames, 0.1f);
        // Centred on the 30x30 body and scaled by 3, so the burst covers more than the egg.
        flameAnimation.a(n_() / 2, q_() / 2, Align.center);
        flameAnimation.o(3f);
        flameAnimation.f(false);
        flameAnimation.c(false);
        flameAnimation.b(false);

        flameAnimation.a(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.c.a_2>() {
            @Override
            public void a(com.badlogic.gdx.c.a_2 animation) {
                // Runs when the flame animation ends, so the egg is removed only after the burst
                // has played.
                d_2.this.o_();
            }
        });

        a(new com.badlogic.gdx.f.d_2() {
            @Override
            public boolean a() {
                // Removal check that fires once the egg has dropped below y = -100.
                return d_2.this.m_() < -100;
            }
        });

        f = false;
    }


    @Override
    public boolean a(com.badlogic.gdx.j.b_2 other) {
        switch (other.a()) {

            case StagePhysic:
            case OtherPhysic:
                // A v on a stage or other physics layer does not collide; anything else on those
                // layers falls through to the true case.
                if (other instanceof v) return false;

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


    public void explode () {
        // Set before the guard, so a repeated contact still marks the egg as landed.
        landed = true;
        // If the flame is already showing, the burst has started, and a second contact must not
        // restart it.
        if (flameAnimation.am()) {
            return;
        }
        eggImage.f(false);
        flameAnimation.f(true);
        flameAnimation.e();
        a(new com.badlogic.gdx.a.b_2() {
            @Override
            public void a() {
                d_2.this.G();
            }
        });
    }

    @Override
    protected void l () {
        F.a(new com.badlogic.gdx.j.c_2(com.badlogic.gdx.j.c.a_2.BlockBox, com.badlogic.gdx.j.c.a_2.WoodBox,
                com.badlogic.gdx.j.c.a_2.StagePhysic, com.badlogic.gdx.j.c.a_2.StageAirLandPhysic, com.badlogic.gdx.j.c.a_2.OtherPhysic) {

            @Override
            public void b (com.badlogic.gdx.j.b_2 me, com.badlogic.gdx.j.b_2 other, Contact contact) {
                // Every contact with these layers triggers explode; the guard inside explode makes
                // repeats harmless.
                explode();
            }
        });
    }

    @Override
    public void p () {

    }
}
