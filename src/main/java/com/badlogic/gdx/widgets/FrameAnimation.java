/*
 * Plays an array of texture regions as an actor, moving on one frame each time the time gathered
 * in act reaches frameDuration. Until setFrames is called, act and draw do nothing. act advances
 * the index and either wraps to frame 0 or stops at the end; it also notifies the play listener,
 * the end listener through finish, and the frame listener. draw passes the current frame and this
 * actor to SpriteDrawer.
 */
package com.badlogic.gdx.widgets;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.callbacks.BiCallback;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.helper.SpriteDrawer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

public class FrameAnimation extends Actor {
	protected int frameCount = 1;
	protected TextureRegion[] frames;
	protected int frameIndex;
	protected float stateTime;
	protected float frameDuration;
	protected boolean looping = true;
	protected boolean playing = true;
	// When set, the actor removes itself from its parent once playback finishes.
	protected boolean removeOnFinish = false;
	// Notified each time the last frame has been shown.
	protected AnimationListener<FrameAnimation> playListener;
	// Notified when a non-looping animation stops.
	protected AnimationListener<FrameAnimation> endListener;
	// Notified with the new frame index after every frame change.
	public BiCallback<FrameAnimation, Integer> frameListener;

	public void setRemoveOnFinish(boolean flag) {
		this.removeOnFinish = flag;
	}

	public FrameAnimation() {
		this.setTouchable(Touchable.disabled);
	}

	public TextureRegion[] getFrames() {
		return this.frames;
	}

	public int getFrameIndex() {
		return this.frameIndex;
	}

	public void setPlayListener(AnimationListener<FrameAnimation> listener) {
		this.playListener = listener;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setFrames(Array<TextureRegion> frames, float frameDuration) {
		this.frameCount = frames.size;
		this.frames = new TextureRegion[this.frameCount];
		this.frameDuration = frameDuration;
		this.stateTime = 0.0F;
		this.frameIndex = 0;

		for (int index = 0; index < frames.size; ++index) {
			TextureRegion frame = frames.get(index);
			this.frames[index] = frame;
		}

		// The actor takes its size from the first frame. An empty array has no frames[0], so this
		// line throws.
		this.setSize(this.frames[0].getRegionWidth(), this.frames[0].getRegionHeight());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (this.playing && this.frames != null) {
			this.stateTime += delta;
			if (this.stateTime >= this.frameDuration) {
				// Resetting to zero, rather than subtracting frameDuration, drops the leftover
				// time. With a duration of 0.1 and a delta of 0.25, only one frame advances.
				this.stateTime = 0.0F;
				if (this.frameIndex < this.frameCount - 1) {
					++this.frameIndex;
				} else {
					// The play listener fires once the last frame's time has passed, before the
					// wrap or stop. With three frames of 0.1, index 2 is reached at 0.2, and at
					// 0.3 the listener fires and the index returns to 0.
					if (this.playListener != null) {
						this.playListener.onEvent(this);
					}

					if (!this.looping) {
						this.playing = false;
						this.finish();
						// Returning skips the frame listener and leaves the index on the last
						// frame, so draw keeps showing it unless finish removed the actor.
						return;
					}

					this.frameIndex = 0;
				}

				// After a wrap this reports index 0.
				if (this.frameListener != null) {
					this.frameListener.invoke(this, this.frameIndex);
				}
			}

		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (this.frames != null) {
			SpriteDrawer.drawSprite(batch, parentAlpha, this.frames[this.frameIndex], this);
		}

	}

	public void finish() {
		if (this.endListener != null) {
			this.endListener.onEvent(this);
		}

		// With removeOnFinish set, the actor detaches itself, so nothing draws it after the end
		// listener has run.
		if (this.removeOnFinish) {
			this.remove();
		}

	}

	/**
	 * The playing flag is left unchanged, so a stopped animation stays stopped until restart sets
	 * it again.
	 */
	public void reset() {
		this.stateTime = 0.0F;
		this.frameIndex = 0;
	}

	public void restart() {
		this.reset();
		this.playing = true;
	}

	/**
	 * stateTime is kept, so the new duration applies from the next act comparison.
	 */
	public void setFrameDuration(float frameDuration) {
		this.frameDuration = frameDuration;
	}

	public void setCompletionListener(AnimationListener<FrameAnimation> listener) {
		this.endListener = listener;
	}
}
