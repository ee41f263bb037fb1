package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Scaling;
import runtime.guard.calls.CallGuard;

/**
 * The gravity item: collecting it makes the nearby items drop to the ground.
 */
public class GravityItem extends Collectible {

    public GravityItem(World world) {
        super(world);
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        com.badlogic.gdx.scenes.scene2d.ui.Image image = com.badlogic.gdx.w.SceneTools.newImage("dialog/item_down_fall.png");
        addActor(image);
        // Origin 1 is the centre alignment, so scaling or rotating the image turns it about its
        // middle.
        image.setOrigin(1);
        // Fit scaling keeps the picture's proportions inside the item's box.
        image.setScaling(Scaling.fit);
        image.setSize(getWidth(), getHeight());

        // Attaches a HideOffscreenAction to the item.
        addAction(new com.badlogic.gdx.a.HideOffscreenAction());
        round = true;
    }

    @Override
    protected void onCollected() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // The sound plays at once, during the collection step. Only the listener call waits for
        // the action to run.
        com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.coinSound);
        addActor(
            com.badlogic.gdx.w.SceneTools.actorRunning(new com.badlogic.gdx.action.RunnableAction() {
                {
                    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
                }

                @Override
                public void run() {
                    CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
                    // The item hands itself to GameState.bonusListener in a deferred callback, after the collection
                    // step ends.
                    com.badlogic.gdx.managers.GameState.bonusListener.onEvent(GravityItem.this);
                }
            })
        );
    }
}
