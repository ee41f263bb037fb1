package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.World;

public class Snail extends com.badlogic.gdx.enemy.HoppingEnemy {
    boolean L;
    boolean M;
    float J = 50;
    float K = 600;
    float N = 3.0f;

    /**
     * The snail crawls at J (50) and has a 4-frame crawl H plus a still shell frame I.
     */
    public Snail(World world) {
        super(world);

        stompable = true;
        controller.setMoveSpeed(J);
        sideSensorInset = 8;

        com.badlogic.gdx.graphics.g2d.TextureRegion snailTexture = com.badlogic.gdx.w.l.b("dialog/snail.png");
        com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureRegion> frames = new com.badlogic.gdx.utils.Array<>();

        for (int i = 0; i < 4; i++) {
            frames.add(com.badlogic.gdx.w.l.a(snailTexture, 5, 1, i, 0));
        }

        H = new com.badlogic.gdx.widgets.FrameAnimation();
        H.setFrames(frames, 0.08f);
        I = new com.badlogic.gdx.scenes.scene2d.ui.Image(com.badlogic.gdx.w.l.a(snailTexture, 5, 1, 4, 0));

        // Add order matters of course
        addActor(H);
        addActor(I);

        // Both are centred on the actor; the shell starts hidden.
        H.setPosition(getWidth() / 2, getHeight() / 2, 1);
        H.setLooping(true);
        I.setPosition(getWidth() / 2, getHeight() / 2, 1);
        I.setVisible(false);
    }

    @Override
    public void onEnemyHit(com.badlogic.gdx.c.a.ChasingEnemy enemy) {
        if (M) {
            enemy.u();
            restoreVelocity();
        } else {
            super.onEnemyHit(enemy);
        }
    }

    /**
     * Sets the shell sliding: M on, O cleared, body reset upright in the next step, and direction
     * taken from which side a_7's centre is on, at speed K (600).
     */
    public void J() {
        M = true;
        ignoresEnemies = false;
        O = 0;

        addAction(new com.badlogic.gdx.action.RunnableAction() {
            @Override
            public void run() {
                if (Snail.this.body != null) {
                    Snail snail = Snail.this;

                    // Same position, angle 0
                    snail.body.setTransform(snail.body.getPosition().x, snail.body
                            .getPosition().y, 0);
                    snail.body.setFixedRotation(true);
                    snail.setRotation(0);
                    snail.syncActorFromBody();
                }
            }
        });

        controller.reset();

        if (targetPlayer.getX() + targetPlayer.getWidth() / 2 > getX() + getWidth() / 2)
            controller.setMovingLeft(true);
        else
            controller.setMovingLeft(false);

        controller.setMoveSpeed(K);
    }

    @Override
    public void hitTarget() {
        if (L && !M) {
            J();
        } else {
            super.hitTarget();
        }
    }

    private void K() {
        L = false;
        controller.reset();
        controller.setMoveSpeed(J);
        // Direction is only reset when e_5.h() equals e_5.i().
        if (controller.isMovingLeft() == controller.isMovingRight()) {
            controller.setMovingLeft(getScaleX() > 0);
        }
        H.setVisible(true);
        I.setVisible(false);
    }

    @Override
    public void onActivate() {
        com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.j.a_2.v);

        if (!L) {
            L = true;
            controller.reset();
            controller.setMoveSpeed(0);
            H.setVisible(false);
            I.setVisible(true);
            O = N;
        } else if (L) {
            if (!M) {
                J();
            } else {
                M = false;
                ignoresEnemies = true;
                controller.reset();
                controller.setMoveSpeed(0);
                O = N;
                addAction(new com.badlogic.gdx.action.RunnableAction() {
                    @Override
                    public void run() {
                        Snail snail = Snail.this;
                        snail.body.setFixedRotation(false);
                    }
                });
            }
        }
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // When the hiding timer runs out and the shell is not sliding, K() brings the snail back
        // out.
        if (O > 0) {
            O -= delta;

            if (O <= 0 && L && !M) {
                K();
            }
        }
    }

    @Override
    public void activate() {
        if (L) {
            H.setPlaying(false);
            H.setVisible(false);
            I.setVisible(true);
            p();
        } else {
            k();
        }
    }

    @Override
    public void checkLedge() {
        if (M)
            return;

        super.checkLedge();
    }

    com.badlogic.gdx.widgets.FrameAnimation H;
    com.badlogic.gdx.scenes.scene2d.ui.Image I;
    float O = 0;

    @Override
    public void die() {
        H.setPlaying(false);
        H.setVisible(false);
        I.setVisible(true);
        super.die();
    }
}
