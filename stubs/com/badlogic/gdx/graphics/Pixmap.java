/* Stand-in for libGDX's Pixmap: an in-memory bitmap that can be filled with a colour. */
package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;
import com.badlogic.gdx.utils.Disposable;

public class Pixmap implements Disposable {
    public enum Format {
        RGBA8888
    }

    final Bitmap bitmap;
    private int color;

    public Pixmap(int width, int height, Format format) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public void setColor(Color color) {
        this.color = color.toArgb();
    }

    public void fill() {
        bitmap.eraseColor(color);
    }

    @Override
    public void d() {
    }
}
