package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.World;

/**
 * A frog enemy that takes two hits to defeat. Frame 0 is shown at rest, frame 1
 * before {@code controller.jump()} is called, frames 2 and 3 from the movement callbacks
 * and frame 4 once defeated.
 */
public class Frog extends com.badlogic.gdx.c.a.ChasingEnemy {

    /**
     * Frames are cut from a 5 by 1 strip, one piece per entry of H, each offset by -7, -12 and
     * added as a child; showFrame(int) later shows exactly one of them.
     */
    public Frog(World world) {
        // Field initialisers such as H and O run after super(world) returns, so H is already a
        // 5-slot array in the loop below.
        super(world);
        stompable = true;
        hasFootSensor = true;
        cutCorners = true;
        hasSideSensors = true;
        sightRange = 426.66666F;
        com.badlogic.gdx.graphics.g2d.TextureRegion frogTexture = com.badlogic.gdx.w.SceneTools.getRegion("dialog/frog.png");

        // Cell i of the 5 by 1 strip becomes frame i; H.length must stay 5 to match the grid.
        for (int i = 0; i < H.length; i++) {
            com.badlogic.gdx.scenes.scene2d.ui.Image piece = new com.badlogic.gdx.scenes.scene2d.ui.Image(
                    com.badlogic.gdx.w.SceneTools.gridCell(frogTexture, 5, 1, i, 0));
            piece.setPosition(-7, -12);
            addActor(piece);
            H[i] = piece;
        }

        setSize(84, 63);
        // This comes after setSize because the centre origin (align 1) is taken from the 84 by 63
        // size at this moment.
        setOrigin(1);
        showFrame(0);
        controller.setMovingLeft(true);
        controller.setKeepUpright(true);
        controller.setJumpSpeed(J);

        controller.setOnJump(new com.badlogic.gdx.callbacks.Callback() {
            public void call() {
                Frog frog = Frog.this;
                frog.onJump();
            }
        });

        controller.setOnFall(new com.badlogic.gdx.callbacks.Callback() {
            public void call() {
                Frog frog = Frog.this;
                frog.onFall();
            }
        });

        controller.setOnLand(new com.badlogic.gdx.callbacks.Callback() {
            public void call() {
                Frog frog = Frog.this;
                frog.onLand();
            }
        });
    }

    /**
     * Movement callbacks only swap frames while not defeated, so frame 4 stays once dead is set.
     */
    public void onJump() {
        if (!dead)
            showFrame(2);
    }

    public void onFall() {
        if (!dead)
            showFrame(3);
    }

    /**
     * Stops movement, then waits K (0.4 s) at frame 0 before d(float) steps to frame 1 again.
     */
    public void onLand() {
        if (!dead) {
            controller.setMoveSpeed(0);
            M = K;
            showFrame(0);
        }
    }

    /**
     * Hides every frame, then shows the one at index phase; a phase outside 0 to 4 leaves all
     * hidden. N records it for d(float).
     */
    public void showFrame(int phase) {
        for (int i = 0; i < H.length; i++) {
            H[i].setVisible(false);
            if (i == phase)
                H[i].setVisible(true);
        }

        N = phase;
    }

    @Override
    protected void b(float delta) {
        super.b(delta);
        // The first step with controller.isStanding() false sets targetInRange, whatever
        // super.b(delta) left in it.
        if (!targetInRange) {
            // Once set here, targetInRange stays set
            if (!controller.isStanding())
                targetInRange = true;
        }
    }

    /**
     * Waits out {@code M}, then steps from frame 0 to frame 1 (waiting
     * {@code L}) and from frame 1 on to {@code controller.jump()} at speed {@code I}.
     */
    @Override
    protected void d(float delta) {
        // M counts down by frame time; nothing else happens until it reaches zero or below.
        if (M > 0) {
            // Overshoot is kept. With M = 0.1 and delta 0.016, the seventh call leaves M at -0.012
            // and the eighth call acts.
            M -= delta;
            return;
        }

        // From frame 0 the frog shows frame 1 and waits L (0.1 s); from frame 1 it starts moving
        // at speed I.
        if (N == 0) {
            faceTarget();
            showFrame(1);
            M = L;
        } else if (N == 1) {
            // N stays 1 until a movement callback shows another frame, so each call until then
            // repeats setMoveSpeed and jump. N of 2, 3 or 4 does nothing here.
            controller.setMoveSpeed(I);
            controller.jump();
        }
    }

    @Override
    public boolean isTouchingGround() {
        if (!hasFootSensor)
            return false;

        for (com.badlogic.gdx.j.Collider c : groundContacts) {
            // Standing on another EnemyMonster counts as ground too.
            if (GROUND_TYPES.contains(c.a())
                    || c.a() == com.badlogic.gdx.game.types.ObjectType.EnemyMonster) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void x() {
        // Only the last of the O hits counts
        if (O > 1) {
            // O is shared with k(), so one call of each also defeats the frog.
            O--;
            return;
        }

        dead = true;
        showFrame(4);
        controller.clearMovingDirection();
        // Body velocity is only nudged downward while controller.isStanding() is false.
        if (!controller.isStanding()) {
            body.setLinearVelocity(0, -0.1f);
            controller.startFalling();
        }
        // After defeat: wait 0.5 s, call destroyBody(), wait 0.4 s, run fadeOut(0.3f), then the final action.
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.5f), new com.badlogic.gdx.scenes.scene2d.Action() {
            public boolean act(float delta) {
                Frog frog = Frog.this;
                frog.destroyBody();
                return true;
            }
        }, com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.4f), com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(0.3f),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
    }

    float I = 425;
    float J = 425;
    int N;
    float M;
    float K = 0.4f;
    float L = 0.1f;
    int O = 2;
    com.badlogic.gdx.scenes.scene2d.Actor[] H = new com.badlogic.gdx.scenes.scene2d.Actor[5];

    @Override
    public void o() {
        super.o();
        fixture.setFriction(0);
    }

    @Override
    public void p() {
        // The defeat frame goes up before the inherited p() runs.
        showFrame(4);
        super.p();
    }

    @Override
    public void k() {
        // Only the last of the O hits counts
        if (O > 1) {
            // k() repeats x() step for step, so a change to one needs the same change in the
            // other.
            O--;
            return;
        }

        dead = true;
        showFrame(4);
        controller.clearMovingDirection();
        if (!controller.isStanding()) {
            body.setLinearVelocity(0, -0.1f);
            controller.startFalling();
        }
        // The delays and fade add up to 0.5 + 0.4 + 0.3, so the actor is removed 1.2 s after
        // defeat.
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.5f), new com.badlogic.gdx.scenes.scene2d.Action() {

            public boolean act(float delta) {
                Frog frog = Frog.this;
                frog.destroyBody();
                return true;
            }
        }, com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.4f), com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(0.3f),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
    }
}
