/* Stand-in for libGDX's NinePatchDrawable: draws a NinePatch stretched to the rectangle. */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class NinePatchDrawable extends BaseDrawable {
    private final NinePatch patch;

    public NinePatchDrawable(NinePatch patch) {
        this.patch = patch;
        // Padding stays zero here; libGDX copies the patch's padding.
        setMinWidth(patch.getTotalWidth());
        setMinHeight(patch.getTotalHeight());
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        patch.draw(batch, x, y, width, height);
    }
}
