/*
 * Drives a snail enemy through states held in triggered and attacking: crawling at idleSpeed,
 * hiding in its shell at speed 0 while countdown runs, and sliding as a shell at attackSpeed. The
 * first onActivate call hides it, and a second call while hidden starts the slide. A call while
 * sliding stops the slide and hides it again. update decrements countdown, and when countdown runs
 * out while the snail is hidden but not sliding, returnToWalk restores the crawl.
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.World;

public class Snail extends com.badlogic.gdx.enemy.HoppingEnemy {
    boolean triggered;
    boolean attacking;
    float idleSpeed = 50;
    float attackSpeed = 600;
    float triggerDelay = 3.0f;

    /**
     * The snail crawls at idleSpeed (50) and has a 4-frame crawl walkAnimation plus a still shell frame hideSprite.
     */
    public Snail(World world) {
        super(world);

        stompable = true;
        controller.setMoveSpeed(idleSpeed);
        sideSensorInset = 8;

        com.badlogic.gdx.graphics.g2d.TextureRegion snailTexture = com.badlogic.gdx.w.SceneTools.getRegion("dialog/snail.png");
        com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureRegion> frames = new com.badlogic.gdx.utils.Array<>();

        // Cells 0 to 3 of the five-cell strip form the crawl loop; at 0.08 s per frame, one cycle
        // takes 0.32 s.
        for (int i = 0; i < 4; i++) {
            frames.add(com.badlogic.gdx.w.SceneTools.gridCell(snailTexture, 5, 1, i, 0));
        }

        walkAnimation = new com.badlogic.gdx.widgets.FrameAnimation();
        walkAnimation.setFrames(frames, 0.08f);
        hideSprite = new com.badlogic.gdx.scenes.scene2d.ui.Image(com.badlogic.gdx.w.SceneTools.gridCell(snailTexture, 5, 1, 4, 0));

        // Add order matters of course
        addActor(walkAnimation);
        addActor(hideSprite);

        // Alignment value 1 centres both images on the actor's midpoint, using the size the actor
        // has at this point.
        walkAnimation.setPosition(getWidth() / 2, getHeight() / 2, 1);
        walkAnimation.setLooping(true);
        hideSprite.setPosition(getWidth() / 2, getHeight() / 2, 1);
        hideSprite.setVisible(false);
    }

    @Override
    public void onEnemyHit(com.badlogic.gdx.c.a.ChasingEnemy enemy) {
        // A sliding shell calls u() on any enemy it hits and then calls restoreVelocity(), in
        // place of the inherited reaction.
        if (attacking) {
            enemy.u();
            restoreVelocity();
        } else {
            super.onEnemyHit(enemy);
        }
    }

    /**
     * Sets the shell sliding: attacking on, ignoresEnemies cleared, body reset upright in the next step, and direction
     * taken from which side targetPlayer's centre is on, at speed attackSpeed (600).
     */
    public void startAttack() {
        attacking = true;
        ignoresEnemies = false;
        // Zeroing countdown keeps update's hide timer from calling returnToWalk in the middle of a
        // slide.
        countdown = 0;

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

        // setMovingLeft(true) is chosen when targetPlayer's centre has the greater x; a tie gives
        // false.
        if (targetPlayer.getX() + targetPlayer.getWidth() / 2 > getX() + getWidth() / 2)
            controller.setMovingLeft(true);
        else
            controller.setMovingLeft(false);

        controller.setMoveSpeed(attackSpeed);
    }

    @Override
    public void hitTarget() {
        // hitTarget while hidden and not sliding starts the slide; in any other state the
        // inherited handling runs.
        if (triggered && !attacking) {
            startAttack();
        } else {
            super.hitTarget();
        }
    }

    private void returnToWalk() {
        triggered = false;
        controller.reset();
        controller.setMoveSpeed(idleSpeed);
        // Direction is only reset when controller.isMovingLeft() equals controller.isMovingRight().
        if (controller.isMovingLeft() == controller.isMovingRight()) {
            controller.setMovingLeft(getScaleX() > 0);
        }
        walkAnimation.setVisible(true);
        hideSprite.setVisible(false);
    }

    @Override
    public void onActivate() {
        com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.enemyKilledSound);

        if (!triggered) {
            triggered = true;
            controller.reset();
            controller.setMoveSpeed(0);
            walkAnimation.setVisible(false);
            hideSprite.setVisible(true);
            countdown = triggerDelay;
        } else if (triggered) {
            if (!attacking) {
                startAttack();
            } else {
                // Stopping a slide hides the snail again: enemies are ignored, speed drops to 0
                // and countdown restarts. With triggerDelay 3.0, the snail crawls out once
                // update's deltas add up to 3.0, unless it is activated again first.
                attacking = false;
                ignoresEnemies = true;
                controller.reset();
                controller.setMoveSpeed(0);
                countdown = triggerDelay;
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
        // When the hiding timer runs out and the shell is not sliding, returnToWalk() brings the snail back
        // out.
        if (countdown > 0) {
            countdown -= delta;

            // With countdown at 3.0 and a delta of 0.5 per update, countdown reaches 0 on the
            // sixth call.
            if (countdown <= 0 && triggered && !attacking) {
                returnToWalk();
            }
        }
    }

    @Override
    public void activate() {
        if (triggered) {
            walkAnimation.setPlaying(false);
            walkAnimation.setVisible(false);
            hideSprite.setVisible(true);
            p();
        } else {
            k();
        }
    }

    @Override
    public void checkLedge() {
        // The inherited ledge check does not run at all while the shell is sliding.
        if (attacking)
            return;

        super.checkLedge();
    }

    com.badlogic.gdx.widgets.FrameAnimation walkAnimation;
    com.badlogic.gdx.scenes.scene2d.ui.Image hideSprite;
    float countdown = 0;

    @Override
    public void die() {
        // Stops and hides the crawl so that the shell frame is what remains visible when
        // super.die() runs.
        walkAnimation.setPlaying(false);
        walkAnimation.setVisible(false);
        hideSprite.setVisible(true);
        super.die();
    }
}
