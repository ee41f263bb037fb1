/*
 * Each frame, moves the level dialog's knob to match the pane's scroll percent whenever the two
 * differ. Returning false keeps the action running for as long as its actor lives.
 */
package com.badlogic.gdx.dialog;

class ScrollSyncAction extends com.badlogic.gdx.scenes.scene2d.Action {

    final LevelSelectDialog dialog;

    ScrollSyncAction(LevelSelectDialog levelSelectDialog) {
        this.dialog = levelSelectDialog;
    }

    @Override
    public boolean act(float delta) {
        if (this.dialog.levelScroll.getScrollPercentY() != this.dialog.scrollFraction()) {
            this.dialog.scrollKnob.setY(this.dialog.knobStartY - (this.dialog.levelScroll.getScrollPercentY() * this.dialog.scrollRange));
        }
        return false;
    }
}
