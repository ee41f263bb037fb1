package com.badlogic.gdx.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.helper.SpriteDrawer;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A region drawn only in part: the lower fraction given by the progress, 0 showing nothing and 1
 * the whole region. The actor keeps the region's size.
 */
public class ProgressMask extends Actor {
	public enum Direction {
		Vertical
	}

	private final TextureRegion region;
	private float progress = 1f;

	public ProgressMask(TextureRegion region, Direction direction) {
		this.region = region;
		// draw passes the actor's current width and height, not the region's, so resizing the
		// actor later changes what is drawn.
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public void setProgress(float progress) {
		// The value is not clamped here; it goes as it is to SpriteDrawer.drawSprite on every
		// frame.
		this.progress = progress;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		SpriteDrawer.drawSprite(batch, parentAlpha, region, this, getX(), getY(), getWidth(), getHeight(), progress);
	}
}
