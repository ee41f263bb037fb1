/*
 * A debug action run every frame on the state label. It copies the player's facing onto the label
 * and raises the label above its siblings. It also shows the movement state in a colour, with the
 * number of foot-sensor contacts appended, for example "onLand2".
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

class MoveStateLabelAction extends Action
{
    final Player player;
    final Label label;

    MoveStateLabelAction(final Player owner, final Label target)
    {
        player = owner;
        label = target;
    }

    @Override
    public boolean act(final float delta)
    {
        if(player.isFacingLeft())
        {
            // The label copies the player's own x scale, which faceLeft sets to -1.
            label.setScaleX(-1f);
        }
        else
        {
            label.setScaleX(1f);
        }
        // Setting the index to the child count moves the label to the end of the list. It is then
        // drawn after the animation that setAnimation adds again on each switch.
        label.setZIndex(label.getParent().getChildren().size);
        if(player.controller.isStanding())
        {
            label.setColor(Color.GREEN);
            label.setText("onLand" + player.getTouching().size());
        }
        else if(player.controller.isFalling())
        {
            label.setColor(Color.BLUE);
            label.setText("falling" + player.getTouching().size());
        }
        else if(player.controller.isJumping())
        {
            label.setColor(Color.RED);
            label.setText("jumping" + player.getTouching().size());
        }
        // Returning false keeps the action running for as long as the label lives.
        return false;
    }
}
