package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Scaling;
import runtime.guard.calls.CallGuard;

/**
 * A speed shoes pickup with a round body. Collecting it starts the speed shoes on the target and
 * plays the coin sound.
 */
public class SpeedShoesItem extends Collectible {

    public SpeedShoesItem(World world) {
        super(world);
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        com.badlogic.gdx.scenes.scene2d.ui.Image image = com.badlogic.gdx.w.SceneTools.newImage("dialog/item_speed_shoes.png");
        addActor(image);
        // Origin 1 is the centre alignment, so the image scales about its middle.
        image.setOrigin(1);
        image.setScaling(Scaling.fit);
        image.setSize(getWidth(), getHeight());
        // The speed item gets a circular body, radius half its width, when placeBody() builds it.
        round = true;
    }

    @Override
    protected void onCollected() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // Puts the speed shoes on the target, then plays the shared sound l.
        target.startSpeedShoes();
        com.badlogic.gdx.q.SoundManager.playSound(com.badlogic.gdx.game.SoundPaths.coinSound);
    }
}
