/*
 * Switches the player back to animation slot 0 whenever the animation it is registered on fires
 * its event; Player registers it on slot 4.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.callbacks.AnimationListener;

class AnimationSelectListener implements AnimationListener<FrameAnimation>
{
    final Player player;

    AnimationSelectListener(final Player owner)
    {
        player = owner;
    }

    @Override
    public void onEvent(final FrameAnimation animation)
    {
        player.setAnimation(0);
    }
}
