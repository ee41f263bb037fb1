/*
 * A pickup drawn as a shield image scaled to fit the collectible's size and tagged as a bonus
 * object; collecting it switches the shield on for whatever target picked it up.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Scaling;
import runtime.guard.calls.CallGuard;

public class ShieldItem extends Collectible {

    public ShieldItem(World world) {
        super(world);
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        com.badlogic.gdx.scenes.scene2d.ui.Image image = com.badlogic.gdx.w.SceneTools.newImage("dialog/item_shield.png");
        addActor(image);
        // Alignment 1 is center in libGDX's Align constants, so any scaling or rotation of the
        // image pivots on its middle.
        image.setOrigin(1);
        image.setScaling(Scaling.fit);
        image.setSize(getWidth(), getHeight());
        objectType = com.badlogic.gdx.game.types.ObjectType.Bonus;
    }

    @Override
    protected void onCollected() {
        CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
        // Collecting the shield only calls startShield() on the target; the effect lives in Player.
        target.startShield();
    }
}
