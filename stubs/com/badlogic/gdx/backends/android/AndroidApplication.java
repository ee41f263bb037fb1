/* Stand-in for libGDX's Android backend: an Activity whose game view shows the frames of the ApplicationListener. It sets Gdx's services, calls create() and resize(), renders about 60 frames a second from the main looper, and hands the view's touches (screen coordinates, y down) and keys to Gdx.input's processor. */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.g_2;

/**
 * Runs the ApplicationListener on the main looper with no OpenGL. Each frame is posted every
 * FRAME_MILLIS while not paused; it calls render and then invalidates a plain View, which copies
 * Gdx.graphics' bitmap onto its Canvas. Unlike libGDX, which renders on a GL thread and queues
 * input for that thread, this stub hands touches and keys to the processor straight away on the UI
 * thread. The configuration is ignored, and create() runs on the first posted frame, followed by
 * resize to the current graphics size.
 */
public class AndroidApplication extends Activity implements Application {
    /** The milliseconds between frames. */
    public static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private GameView view;
    private boolean created, paused;
    private long lastFrame;

    private class GameView extends View {
        GameView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            if (width <= 0 || height <= 0) return;
            Gdx.graphics.setSize(width, height);
            if (created) listener.resize(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(Gdx.graphics.getFrame(), 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            InputProcessor processor = Gdx.input.getInputProcessor();
            if (processor == null) return true;
            int action = event.getActionMasked(), index = event.getActionIndex();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.touchDown((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int k = 0; k < event.getPointerCount(); k++) {
                        processor.touchDragged((int) event.getX(k), (int) event.getY(k), event.getPointerId(k));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    processor.touchUp((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            InputProcessor processor = Gdx.input.getInputProcessor();
            return processor != null && processor.keyDown(keyCode) || super.onKeyDown(keyCode, event);
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            InputProcessor processor = Gdx.input.getInputProcessor();
            return processor != null && processor.keyUp(keyCode) || super.onKeyUp(keyCode, event);
        }
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            if (!created) {
                created = true;
                listener.create();
                listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            }
            Gdx.graphics.beginFrame(lastFrame == 0 ? 0 : (now - lastFrame) / 1000f);
            lastFrame = now;
            listener.render();
            view.invalidate();
            if (!paused) handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Gdx.app = g_2.a = this;
        Gdx.graphics = new Graphics(metrics.widthPixels, metrics.heightPixels);
        Gdx.audio = new Audio();
        Gdx.files = new Files();
        Gdx.input = new Input();
        Gdx.net = new Net();
        view = new GameView(this);
        view.requestFocus();
        handler.post(frame);
        return view;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null && created) listener.pause();
        paused = true;
        handler.removeCallbacks(frame);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused && listener != null) {
            paused = false;
            lastFrame = 0;
            if (created) listener.resume();
            handler.post(frame);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        if (listener != null && created) listener.dispose();
        super.onDestroy();
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    /** exit: finishes the activity, as the real backend does */
    @Override
    public void d() {
        handler.post(this::finish);
    }

    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        Log.e(tag, message, exception);
    }

    @Override
    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }
}
