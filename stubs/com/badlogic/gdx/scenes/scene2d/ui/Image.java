/* Stand-in for libGDX's Image: draws a drawable in its bounds with a scaling, optionally filling its parent. Members under both names: a(Scaling) is setScaling, b(boolean) setFillParent. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;
import com.badlogic.gdx.utils.ac;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Image extends Actor {
    private Drawable drawable;
    private ac scaling = ac.stretch;
    private boolean fillParent;

    public Image() {
    }

    public Image(Drawable drawable) {
        setDrawable(drawable);
        if (drawable != null) a(drawable.getMinWidth(), drawable.getMinHeight());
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

    /** setScaling */
    public void a(ac scaling) {
        this.scaling = scaling;
    }

    public void setScaling(ac scaling) {
        a(scaling);
    }

    /** setFillParent */
    public void b(boolean fillParent) {
        this.fillParent = fillParent;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (fillParent && ak() != null) a(ak().n_(), ak().q_());
        if (drawable == null) return;
        float[] size = scaling.a(drawable.getMinWidth(), drawable.getMinHeight(), n_(), q_());
        float imageX = (n_() - size[0]) / 2, imageY = (q_() - size[1]) / 2;
        com.badlogic.gdx.graphics.Color color = aw();
        com.badlogic.gdx.graphics.Color old = new com.badlogic.gdx.graphics.Color(batch.getColor());
        batch.setColor(color.I, color.J, color.K, color.L * parentAlpha);
        if (drawable instanceof TransformDrawable && (at() != 1 || au() != 1 || av() != 0)) {
            ((TransformDrawable) drawable).draw(batch, l_() + imageX, m_() + imageY, getOriginX() - imageX,
                    getOriginY() - imageY, size[0], size[1], at(), au(), av());
        } else {
            drawable.draw(batch, l_() + imageX, m_() + imageY, size[0] * at(), size[1] * au());
        }
        batch.setColor(old);
    }
}
