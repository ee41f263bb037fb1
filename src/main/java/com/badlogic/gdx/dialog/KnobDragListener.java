/*
 * Lets the player drag the level dialog's scroll knob up and down and drives the scroll pane from
 * it. touchDown claims the touch, and touchDragged then moves the knob, clamps it to its travel
 * and sets the pane's scroll percent from the dialog's scrollFraction.
 */
package com.badlogic.gdx.dialog;

class KnobDragListener extends com.badlogic.gdx.scenes.scene2d.InputListener {

    final LevelSelectDialog dialog;

    KnobDragListener(LevelSelectDialog levelSelectDialog) {
        this.dialog = levelSelectDialog;
    }

    @Override
    public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        this.dialog.scrollKnob.moveBy(0.0f, y);
        // Dragging down can move the knob no lower than knobStartY - scrollRange, and dragging up
        // no higher than knobStartY.
        if (y < 0.0f) {
            if (this.dialog.scrollKnob.getY() < this.dialog.knobStartY - this.dialog.scrollRange) {
                this.dialog.scrollKnob.setY(this.dialog.knobStartY - this.dialog.scrollRange);
            }
        } else if (!(y > 0.0f)) {
            // When y is zero the knob has not moved, so the pane is left as it is.
            return;
        } else {
            if (this.dialog.scrollKnob.getY() > this.dialog.knobStartY) {
                this.dialog.scrollKnob.setY(this.dialog.knobStartY);
            }
        }
        // The knob is clamped first, so the fraction passed here stays within 0 to 1.
        this.dialog.levelScroll.setScrollPercentY(this.dialog.scrollFraction());
        this.dialog.levelScroll.updateVisualScroll();
    }

    @Override
    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch, which is what lets later touchDragged calls reach this
        // listener.
        return true;
    }
}
