/* Stand-in for libGDX's Image: draws a drawable in its bounds with a scaling, optionally filling its parent. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Actor {
    private Drawable drawable;
    private Scaling scaling = Scaling.stretch;
    private boolean fillParent;

    public Image() {
    }

    public Image(Drawable drawable) {
        setDrawable(drawable);
        if (drawable != null) setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }

    public Image(NinePatch patch) {
        this(new NinePatchDrawable(patch));
    }

    public Image(TextureRegion region) {
        this(new TextureRegionDrawable(region));
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setScaling(Scaling scaling) {
        this.scaling = scaling;
    }

    public void setFillParent(boolean fillParent) {
        this.fillParent = fillParent;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (fillParent && getParent() != null) setSize(getParent().getWidth(), getParent().getHeight());
        if (drawable == null) return;
        float[] size = scaling.apply(drawable.getMinWidth(), drawable.getMinHeight(), getWidth(), getHeight());
        // Always centred here; libGDX's Image places the drawable by its align setting, which
        // defaults to centre.
        float imageX = (getWidth() - size[0]) / 2, imageY = (getHeight() - size[1]) / 2;
        com.badlogic.gdx.graphics.Color color = getColor();
        com.badlogic.gdx.graphics.Color old = new com.badlogic.gdx.graphics.Color(batch.getColor());
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        if (drawable instanceof TransformDrawable && (getScaleX() != 1 || getScaleY() != 1 || getRotation() != 0)) {
            ((TransformDrawable) drawable).draw(batch, getX() + imageX, getY() + imageY, getOriginX() - imageX,
                    getOriginY() - imageY, size[0], size[1], getScaleX(), getScaleY(), getRotation());
        } else {
            drawable.draw(batch, getX() + imageX, getY() + imageY, size[0] * getScaleX(), size[1] * getScaleY());
        }
        // Restores the earlier batch colour; libGDX's Image leaves its tint set on the batch.
        batch.setColor(old);
    }
}
