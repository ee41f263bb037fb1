/* Stand-in for libGDX's BitmapFont: draws text with the typeface of its font file (the shipped font files are TrueType) at a pixel size. */
package com.badlogic.gdx.graphics.g2d;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders text through an Android Typeface built from a temporary copy of the font file, not from
 * glyph pages as libGDX does. The region is only kept and returned, each font has one fixed pixel
 * size, and d() is empty.
 */
public class BitmapFont implements Disposable {
    /** The pixel size of fonts whose file gives none. */
    public static final float DEFAULT_SIZE = 28;

    private final TextureRegion region;
    public final Typeface typeface;
    public final float size;
    public final float borderWidth;
    public final Color borderColor;

    public BitmapFont(FileHandle fontFile, TextureRegion region) {
        this(fontFile, region, DEFAULT_SIZE, 0, null);
    }

    public BitmapFont(FileHandle fontFile, TextureRegion region, float size, float borderWidth,
            Color borderColor) {
        this.region = region;
        this.typeface = load(fontFile);
        this.size = size;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    private static Typeface load(FileHandle fontFile) {
        try {
            File copy = File.createTempFile("font", ".ttf", ((Context) Gdx.app).getCacheDir());
            try (FileOutputStream out = new FileOutputStream(copy)) {
                out.write(fontFile.readBytes());
            }
            return Typeface.createFromFile(copy);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load font: " + fontFile, e);
        }
    }

    private Paint paint(float fontScaleX) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(size * fontScaleX);
        return paint;
    }

    public float getWidth(CharSequence text, float fontScale) {
        return paint(fontScale).measureText(text, 0, text.length());
    }

    public float getLineHeight() {
        Paint.FontMetrics metrics = paint(1).getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    public float getAscent() {
        return -paint(1).getFontMetrics().ascent;
    }

    /** Draws one line whose top is at y. */
    public void draw(Batch batch, CharSequence text, float x, float top, float fontScaleX, float fontScaleY,
            Color color) {
        batch.drawText(text, typeface, size, x, top - getAscent() * fontScaleY, fontScaleX, fontScaleY,
                color, borderWidth, borderColor);
    }

    public TextureRegion getRegion() {
        return region;
    }

    @Override
    public void d() {
    }
}
