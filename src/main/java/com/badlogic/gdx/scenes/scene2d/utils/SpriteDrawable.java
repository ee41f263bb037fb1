/*
 * A Drawable that draws one Sprite by overwriting the sprite's color, rotation, scale and bounds
 * for each call. Only the sprite's color is put back afterwards. Its minimum size comes from the
 * sprite's size when it is set. tint returns a new drawable around a colored copy of the sprite
 * and leaves this one as it was.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SpriteDrawable extends BaseDrawable implements TransformDrawable {
    /**
     * The sprite is held, not copied. Position, size, rotation and scale set by draw stay on it
     * after the call.
     */
    private Sprite sprite;

    /**
     * The sprite stays null here, so setSprite must run before any draw.
     */
    public SpriteDrawable() {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
    }

    public SpriteDrawable(Sprite sprite) {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        setSprite(sprite);
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        Color batchColor = batch.getColor();
        Color spriteColor = new Color(sprite.getColor());
        // Color.mul changes batchColor in place, so the packed batch color is saved first and
        // written back after the draw; the sprite's color is copied, as setColor overwrites it.
        float oldBatchPackedColor = batch.getPackedColor();

        // Tint the sprite with the batch color while it is drawn
        sprite.setColor(batchColor.mul(spriteColor));
        // Rotation and scale are reset because the transform overload may have left values on the
        // shared sprite.
        sprite.setRotation(0);
        sprite.setScale(1, 1);
        sprite.setBounds(x, y, width, height);

        sprite.draw(batch);

        sprite.setColor(spriteColor);
        batch.setPackedColor(oldBatchPackedColor);
    }

    @Override
	public void draw(Batch batch, float x, float y, float originX,
			float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        Color batchColor = batch.getColor();
        Color spriteColor = new Color(sprite.getColor());
        float oldBatchPackedColor = batch.getPackedColor();

        // Channels multiply. A batch alpha of 0.5 and a sprite alpha of 0.8 draw at 0.4.
        sprite.setColor(batchColor.mul(spriteColor));
        // The origin is set before rotation and scale so that both turn around it.
        sprite.setOrigin(originX, originY);
        sprite.setRotation(rotation);
        sprite.setScale(scaleX, scaleY);
        sprite.setBounds(x, y, width, height);

        sprite.draw(batch);

        sprite.setColor(spriteColor);
        batch.setPackedColor(oldBatchPackedColor);
	}

    public void setSprite(Sprite sprite) {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        this.sprite = sprite;
        // The minimum size follows the sprite's current width and height, which may differ from
        // its region size.
        setMinWidth(sprite.getWidth());
        setMinHeight(sprite.getHeight());
    }

    public SpriteDrawable tint(Color color) {
        CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
        Sprite tinted;
        // Copying as an AtlasSprite keeps the atlas-specific sizing that a plain Sprite copy would
        // drop.
        if (sprite instanceof TextureAtlas.AtlasSprite) {
            tinted = new TextureAtlas.AtlasSprite(((TextureAtlas.AtlasSprite) sprite));
        }else {
            tinted = new Sprite(sprite);
        }
        tinted.setColor(color);
        // The copy takes this drawable's minimum size, so the new drawable reports the same size.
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
