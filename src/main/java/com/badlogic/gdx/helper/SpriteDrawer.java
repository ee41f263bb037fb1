package com.badlogic.gdx.helper;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SpriteDrawer {

	/**
	 * Scratch colors shared by all calls. Each call overwrites them.
	 */
	private static final Color tintColor;
	private static final Color batchColor;

	static {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		tintColor = new Color();
		batchColor = new Color();
	}
	
	public static void drawSprite(Batch batch, float parentAlpha, TextureRegion sprite, Actor  actor) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		
		// Keep a copy of the batch color to restore it afterwards, since setColor changes the
		// batch's own color object
		batchColor.set(batch.getColor());
		
		// Actor color with its alpha scaled by the parent alpha
		tintColor.set(actor.getColor().r, actor.getColor().g, actor.getColor().b, actor.getColor().a * parentAlpha);
        batch.setColor(tintColor);	
        
        // Center the region inside the actor
        float vOffsetX = actor.getWidth()/2 - sprite.getRegionWidth()/2;
        float vOffsetY = actor.getHeight()/2 - sprite.getRegionHeight()/2; 
        
		// The region keeps its own pixel size. Only the actor's scale and rotation are applied,
		// around the actor's origin.
		batch.draw(sprite, actor.getX() + vOffsetX, actor.getY() + vOffsetY, 
				actor.getOriginX(), actor.getOriginY(), 
				sprite.getRegionWidth(), sprite.getRegionHeight(), actor.getScaleX(), actor.getScaleY(), actor.getRotation());
		
        batch.setColor(batchColor);
	}

	/**
	 * The source rectangle is in texture pixels and may lie outside the region.
	 */
	public static void drawSprite(Batch batch, float parentAlpha, TextureRegion sprite, Actor  actor, float x, float y, float width, float height, int srcx, int srcy, int srcwidth, int srcheight) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		
		// Keep a copy of the batch color to restore it afterwards, since setColor changes the
		// batch's own color object
		batchColor.set(batch.getColor());
		
		// Actor color with its alpha scaled by the parent alpha
		tintColor.set(actor.getColor().r, actor.getColor().g, actor.getColor().b, actor.getColor().a * parentAlpha);
        batch.setColor(tintColor);			
		
		batch.draw(sprite.getTexture(), x, y, 
			actor.getOriginX(), actor.getOriginY(), 
			width, height, actor.getScaleX(), actor.getScaleY(), actor.getRotation(), 
			srcx, srcy, srcwidth, srcheight, false, false);
		
        batch.setColor(batchColor);		
	}
	
	// Draws only the lower part of the region, "fraction" being the visible part of its height
	public static void drawSprite(Batch batch, float parentAlpha, TextureRegion sprite, Actor  actor, float x, float y, float width, float height, float fraction) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);

		// Number of visible source rows. Both casts truncate: a height of 10 with fraction 0.25 gives
		// 2 rows at an offset of 7.
		int hh = (int)(sprite.getRegionHeight() * fraction);
		
		// Texture rows run downward, so skipping the top (1 - fraction) of the rows keeps the lower
		// part. A height of 100 with fraction 0.3 starts 70 rows down and draws 30 rows.
		drawSprite(batch, parentAlpha, sprite, actor, x, y, width, height * fraction, sprite.getRegionX(), sprite.getRegionY() + (int)(sprite.getRegionHeight() * (1.0f - fraction)), sprite.getRegionWidth(), hh);
	}
}
