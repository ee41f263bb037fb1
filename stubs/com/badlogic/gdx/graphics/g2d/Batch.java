/* Stand-in for libGDX's Batch: draws regions and text onto the frame's Android Canvas (no GL), with the projection of a camera, a transform, and a colour tint. */
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

/**
 * Draws each call at once onto the Canvas of Gdx.graphics' frame instead of batching vertices for
 * OpenGL. World coordinates, with y up, are mapped through the projection, then an Android
 * transform matrix, then each item's placement. Unlike libGDX, drawing outside begin and end is
 * skipped silently rather than throwing, and the flipX and flipY arguments are ignored. The tint
 * is a multiply colour filter, with the alpha set on the paint. Text and clipping go through
 * drawText and pushClip, which libGDX's Batch lacks, rather than through glyph regions and a
 * scissor stack.
 */
public class Batch implements Disposable {
    private final Color color = new Color(1, 1, 1, 1);
    private final Matrix4 projection = new Matrix4();
    private final Matrix transform = new Matrix();
    private final Paint paint = new Paint();
    private Canvas canvas;

    public Batch() {
        projection.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    public void begin() {
        canvas = Gdx.graphics.getCanvas();
    }

    public void end() {
        canvas = null;
    }

    public void setProjectionMatrix(Matrix4 projection) {
        this.projection.set(projection);
    }

    /** The world transform applied before the projection (groups with a transform set it). */
    public Matrix getTransformMatrix() {
        return transform;
    }

    public void setTransformMatrix(Matrix matrix) {
        transform.set(matrix);
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color tint) {
        color.set(tint);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public float getPackedColor() {
        return color.toFloatBits();
    }

    public void setPackedColor(float packedColor) {
        int argb = Float.floatToRawIntBits(packedColor);
        color.set((argb >>> 16 & 0xff) / 255f, (argb >>> 8 & 0xff) / 255f, (argb & 0xff) / 255f, (argb >>> 24 & 0xfe) / 254f);
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) {
        draw(region, x, y, 0, 0, width, height, 1, 1, 0);
    }

    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        draw(region.texture, x, y, originX, originY, width, height, scaleX, scaleY, rotation, region.regionX, region.regionY,
                region.regionWidth, region.regionHeight, false, false);
    }

    public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY) {
        if (canvas == null || texture == null || width == 0 || height == 0 || color.a <= 0) return;
        Matrix m = local(x, y, originX, originY, scaleX, scaleY, rotation);
        // texture rows run downward, the world's y runs upward
        m.preTranslate(0, height);
        m.preScale(1, -1);
        tint(color);
        canvas.save();
        canvas.concat(m);
        canvas.drawBitmap(texture.bitmap, new Rect(srcX, srcY, srcX + srcWidth, srcY + srcHeight),
                new RectF(0, 0, width, height), paint);
        canvas.restore();
    }

    /** Draws text in its color with its baseline at (x, y); a positive border draws an outline in borderColor first. */
    public void drawText(CharSequence text, Typeface typeface, float size, float x, float y, float scaleX, float scaleY,
            Color textColor, float border, Color borderColor) {
        if (canvas == null || text.length() == 0) return;
        Matrix m = local(x, y, 0, 0, scaleX, -scaleY, 0);
        canvas.save();
        canvas.concat(m);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(size);
        if (border > 0 && borderColor != null) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(border * 2);
            textPaint.setColor(argb(borderColor));
            canvas.drawText(text, 0, text.length(), 0, 0, textPaint);
            textPaint.setStyle(Paint.Style.FILL);
        }
        textPaint.setColor(argb(textColor));
        canvas.drawText(text, 0, text.length(), 0, 0, textPaint);
        canvas.restore();
    }

    /** Limits drawing to a rectangle of the current world space until popClip. */
    public void pushClip(float x, float y, float width, float height) {
        if (canvas == null) return;
        RectF rect = new RectF(0, 0, width, height);
        local(x, y, 0, 0, 1, 1, 0).mapRect(rect);
        canvas.save();
        canvas.clipRect(rect);
    }

    public void popClip() {
        if (canvas != null) canvas.restore();
    }

    /** Text keeps its own color, as a font's glyphs carry theirs: the batch color is not applied. */
    private static int argb(Color c) {
        return c.toArgb();
    }

    /** projection, then the world transform, then the placement of one item */
    private Matrix local(float x, float y, float originX, float originY, float scaleX, float scaleY, float rotation) {
        Bitmap frame = Gdx.graphics.getFrame();
        float sx = frame.getWidth() / projection.width, sy = frame.getHeight() / projection.height;
        Matrix m = new Matrix();
        m.setValues(new float[] {sx, 0, -projection.left * sx, 0, -sy, frame.getHeight() + projection.bottom * sy, 0, 0, 1});
        m.preConcat(transform);
        m.preTranslate(x + originX, y + originY);
        m.preRotate(rotation);
        m.preScale(scaleX, scaleY);
        m.preTranslate(-originX, -originY);
        return m;
    }

    private void tint(Color c) {
        paint.setAlpha(Math.round(c.a * 255));
        paint.setColorFilter(c.r == 1 && c.g == 1 && c.b == 1 ? null
                : new PorterDuffColorFilter(new Color(c.r, c.g, c.b, 1).toArgb(), PorterDuff.Mode.MULTIPLY));
    }

    @Override
    public void d() {
        canvas = null;
    }
}
