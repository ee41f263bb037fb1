package com.badlogic.gdx.game.player;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Updates the state label each frame; returning false keeps the action running forever.
 */
class PlayerAnimationAction extends Action
{
    final Player player;
    final Label label;

    PlayerAnimationAction(final Player owner, final Label target)
    {
        player = owner;
        label = target;
    }

    @Override
    public boolean act(final float delta)
    {
        if(player.isFacingLeft())
        {
            label.setScaleX(-1f);
        }
        else
        {
            label.setScaleX(1f);
        }
        // The label is flipped to match facing, and the touching count is shown after the state
        // name.
        label.setZIndex(label.getParent().getChildren().b);
        if(player.controller.isStanding())
        {
            label.a(Color.n);
            label.setText("onLand" + player.getTouching().size());
        }
        else if(player.controller.isFalling())
        {
            label.a(Color.g);
            label.setText("falling" + player.getTouching().size());
        }
        else if(player.controller.isJumping())
        {
            label.a(Color.z);
            label.setText("jumping" + player.getTouching().size());
        }
        return false;
    }
}
