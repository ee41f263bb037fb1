/* Stand-in for libGDX's MoveToAction: moves the actor's alignment point to a position. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.utils.Align;

/**
 * Only setPosition(x, y, alignment) sets the target; there are no separate setters.
 */
public class MoveToAction extends TemporalAction {
    private float startX, startY, endX, endY;
    private int alignment = Align.bottomLeft;

    public void setPosition(float x, float y, int alignment) {
        endX = x;
        endY = y;
        this.alignment = alignment;
    }

    @Override
    protected void begin() {
        startX = getTarget().getX(alignment);
        startY = getTarget().getY(alignment);
    }

    @Override
    protected void update(float percent) {
        getTarget().setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent, alignment);
    }
}
