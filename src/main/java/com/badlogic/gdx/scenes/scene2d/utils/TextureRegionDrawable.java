/*
 * A Drawable that passes a TextureRegion straight to the batch, so the batch's current color is
 * applied as it is. The minimum size is the region's size in pixels. tint turns the region into a
 * colored Sprite and returns a SpriteDrawable, leaving this drawable unchanged.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends BaseDrawable implements TransformDrawable {
    private TextureRegion region;

    /**
     * The region stays null here, so setRegion must run before any draw.
     */
    public TextureRegionDrawable() {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
    }

    public TextureRegionDrawable(TextureRegion region) {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        setRegion(region);
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        // The region is stretched to fill width and height whatever its own pixel size.
        batch.draw(region, x, y, width, height);
    }

    @Override
	public void draw(Batch batch, float x, float y, float originX,
			float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

    public void setRegion(TextureRegion region) {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        this.region = region;
        // A 64x32 region gives a minimum size of 64 by 32.
        setMinWidth(region.getRegionWidth());
        setMinHeight(region.getRegionHeight());
    }

    public TextureRegion getRegion() {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        return region;
    }

	   /**
	    * The declared return type is Drawable, but the result is always a new SpriteDrawable.
	    */
	   public Drawable tint(Color color) {
	        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
	        Sprite tinted;
	        // An AtlasRegion becomes an AtlasSprite so that its atlas-specific sizing carries
	        // over.
	        if (region instanceof TextureAtlas.AtlasRegion) {
	            tinted = new TextureAtlas.AtlasSprite(((TextureAtlas.AtlasRegion) region));
	        }else {
	            tinted = new Sprite(region);
	        }
	        tinted.setColor(color);
	        // The sprite takes this drawable's minimum size rather than its own default size.
	        tinted.setSize(getMinWidth(), getMinHeight());
	        SpriteDrawable drawable = new SpriteDrawable(tinted);
	        // The padding is copied so the tinted drawable lays out like the original.
	        drawable.setLeftWidth(getLeftWidth());
	        drawable.setRightWidth(getRightWidth());
	        drawable.setTopHeight(getTopHeight());
	        drawable.setBottomHeight(getBottomHeight());
	        return drawable;
	    }
}
