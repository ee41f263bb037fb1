/*
 * Builds a spinning trap actor whose image turns one full clockwise revolution every two seconds,
 * forever. o() gives it a circular kinematic body and, when setPath has supplied a polyline, an
 * endless chain of moveTo actions through its vertices, with each leg lasting its length divided
 * by speed. setPath, setSpeed and setPingPong therefore only matter if they are called before o().
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

/**
 * A spinning saw trap. If a path is set it moves along it forever, back and
 * forth when {@code pingPong} is set.
 */
public class Saw extends com.badlogic.gdx.c.a.ChasingEnemy {
    public Saw(World world) {
        super(world);
        com.badlogic.gdx.scenes.scene2d.ui.Image saw = com.badlogic.gdx.w.SceneTools.newImage("dialog/saw.png");

        addActor(saw);
        setSize(saw.getWidth(), saw.getHeight());
        shootable = false;
        fixedRotation = false;
        // Rotating around the image's centre (alignment value 1) keeps the spin in place instead
        // of swinging it around a corner.
        saw.setOrigin(1);
        saw.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(-1, com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-360, 2)));

        syncFromBody = false;
        objectType = com.badlogic.gdx.game.types.ObjectType.Trap;
    }

    @Override
    public void o() {
        // Circle centred on the actor, on a kinematic body
        addCircle(getX() + getWidth() / 2, getY() + getHeight() / 2, getWidth() / 2);
        body.setType(BodyDef.BodyType.KinematicBody);

        if (path != null) {
            com.badlogic.gdx.scenes.scene2d.actions.SequenceAction motions = new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction();
            // The previous point starts at the local origin, so the first leg is timed from the
            // actor's own position: with speed 100 and a first vertex at (30, 40), that move takes
            // 0.5 s.
            float lastX = 0;
            float lastY = 0;

            // Read path
            for (int i = 0; i <= path.getVertices().length - 2; i += 2) {
                float x = path.getVertices()[i];
                float y = path.getVertices()[i + 1];
                float time = com.badlogic.gdx.math.Vector2
                        .len(x - lastX, y - lastY) / speed;
                // Targets are absolute positions: the actor's current position plus the vertex
                // offset.
                motions.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(getX() + x,
                        getY() + y, time));
                lastX = x;
                lastY = y;
            }

            if (pingPong) {
                com.badlogic.gdx.scenes.scene2d.actions.SequenceAction backwards = new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction();

                // Start from the last point
                lastX = path.getVertices()[path.getVertices().length - 2];
                // Because the previous point starts at the last vertex, the first backward leg has
                // zero length and zero duration. With pingPong set, the vertex array must hold at
                // least one pair, since these reads index from its end.
                lastY = path.getVertices()[path.getVertices().length - 1];

                // Read path inverted
                for (int i = path.getVertices().length - 2; i >= 0; i -= 2) {
                    float x = path.getVertices()[i];
                    float y = path.getVertices()[i + 1];
                    float time = com.badlogic.gdx.math.Vector2
                            .len(x - lastX, y - lastY) / speed;
                    backwards.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(getX() + x, getY()
                            + y, time));
                    lastX = x;
                    lastY = y;
                }

                // One forward pass followed by one backward pass, repeated forever (repeat count
                // -1).
                addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(-1, com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(motions,
                        backwards)));
            } else {
                addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(-1, motions));
            }
        }
    }

    public void setPath(com.badlogic.gdx.math.Polyline paths) {
        this.path = paths;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setPingPong(boolean value) {
        this.pingPong = value;
    }

    com.badlogic.gdx.math.Polyline path;
    float speed;
    boolean pingPong;

    // Skips the inherited behaviour
    @Override
    public void p() {
    }
}
