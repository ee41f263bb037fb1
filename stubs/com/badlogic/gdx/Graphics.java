/* Stand-in for libGDX's Graphics (the type of Gdx.graphics): the frame is a Bitmap with a Canvas that batches draw on; it also keeps the time between frames. */
package com.badlogic.gdx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class Graphics {
    private Bitmap frame;
    private Canvas canvas;
    private float deltaTime;

    public Graphics(int width, int height) {
        setSize(width, height);
    }

    public void setSize(int width, int height) {
        frame = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(frame);
    }

    /** Starts a frame: clears it and records the time since the last one. */
    public void beginFrame(float deltaTime) {
        this.deltaTime = deltaTime;
        frame.eraseColor(Color.BLACK);
    }

    public Bitmap getFrame() {
        return frame;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public int getWidth() {
        return frame.getWidth();
    }

    public int getHeight() {
        return frame.getHeight();
    }

    public float getDeltaTime() {
        return deltaTime;
    }
}
