/* Stand-in for libGDX's Texture: an Android Bitmap decoded from the file, with its filter settings. */
package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps a decoded Android Bitmap rather than the GL texture that libGDX uploads; setFilter only
 * records the two filters, and d() has an empty body.
 */
public class Texture implements Disposable {
    public enum TextureFilter {
        Nearest, Linear
    }

    public Bitmap bitmap;
    private TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;

    public Texture(FileHandle file) {
        try (InputStream in = file.read()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture: " + file, e);
        }
        if (bitmap == null) throw new RuntimeException("Couldn't decode texture: " + file);
    }

    public Texture(Pixmap pixmap) {
        bitmap = pixmap.bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    public TextureFilter getMagFilter() {
        return magFilter;
    }

    public TextureFilter getMinFilter() {
        return minFilter;
    }

    @Override
    public void d() {
    }
}
