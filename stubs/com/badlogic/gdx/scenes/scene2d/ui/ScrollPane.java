/* Stand-in for libGDX's ScrollPane: shows its widget clipped to its bounds and scrolls it when dragged. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ScrollPane extends Group {
    private final Actor widget;
    private float scrollX, scrollY, maxX, maxY;

    public ScrollPane(Actor widget) {
        this.widget = widget;
        addActor(widget);
        // Dragging moves the widget directly and stops on release; libGDX's ScrollPane also flings
        // after release by default.
        addListener(new InputListener() {
            private float lastX, lastY;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;
                lastX = event.getStageX();
                lastY = event.getStageY();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (pointer != 0) return;
                scrollTo(scrollX - (event.getStageX() - lastX), scrollY + (event.getStageY() - lastY));
                lastX = event.getStageX();
                lastY = event.getStageY();
            }
        });
    }

    /** Makes the widget at least as large as the pane and places it by the scroll amounts. */
    public void layout() {
        // Runs only when called here; libGDX's ScrollPane validates itself when drawn, so call
        // this after resizing the pane or widget.
        float widgetWidth = Math.max(getWidth(), widget.getWidth()), widgetHeight = Math.max(getHeight(), widget.getHeight());
        widget.setSize(widgetWidth, widgetHeight);
        maxX = widgetWidth - getWidth();
        maxY = widgetHeight - getHeight();
        scrollTo(scrollX, scrollY);
    }

    private void scrollTo(float x, float y) {
        scrollX = Math.max(0, Math.min(maxX, x));
        scrollY = Math.max(0, Math.min(maxY, y));
        widget.setPosition(-scrollX, getHeight() - widget.getHeight() + scrollY);
    }

    /** Scrolling stops at the edges here either way. */
    public void setOverscroll(boolean overscrollX, boolean overscrollY) {
    }

    public void setScrollPercentY(float percent) {
        scrollTo(scrollX, maxY * Math.max(0, Math.min(1, percent)));
    }

    public float getScrollPercentY() {
        return maxY == 0 ? 0 : scrollY / maxY;
    }

    /** The visual scroll is the scroll here. */
    public void updateVisualScroll() {
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) return null;
        return super.hit(x, y, touchable);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.pushClip(getX(), getY(), getWidth(), getHeight());
        super.draw(batch, parentAlpha);
        batch.popClip();
    }
}
