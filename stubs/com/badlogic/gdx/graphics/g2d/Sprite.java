/* Stand-in for libGDX's Sprite: a region with its own bounds, origin, scale, rotation and colour, drawn by a batch. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class Sprite extends TextureRegion {
    private final Color color = new Color(1, 1, 1, 1);
    private float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;

    public Sprite(TextureRegion region) {
        super(region);
        setSize(region.getRegionWidth(), region.getRegionHeight());
        setOrigin(width / 2, height / 2);
    }

    public Sprite(Sprite sprite) {
        super(sprite);
        color.set(sprite.color);
        setBounds(sprite.x, sprite.y, sprite.width, sprite.height);
        setOrigin(sprite.originX, sprite.originY);
        setRotation(sprite.rotation);
        setScale(sprite.scaleX, sprite.scaleY);
    }

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setColor(Color tint) {
        color.set(tint);
    }

    public Color getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Unlike libGDX's Sprite, which keeps its colour in its own vertices and leaves the batch
     * colour alone, this stub tints by setting the batch colour for the one draw and then
     * restoring it.
     */
    public void draw(Batch batch) {
        Color old = new Color(batch.getColor());
        batch.setColor(color);
        batch.draw(this, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        batch.setColor(old);
    }
}
