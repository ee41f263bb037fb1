/*
 * Declares a music track's play, volume, looping, pause, stop and playing-state calls, plus a
 * nested callback interface that receives a Music.
 */
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

public interface Music extends Disposable {
	public void play();
	public void setVolume(float volume);
	public void setLooping(boolean isLooping);
	public void pause();
	public void stop();
	@Override
	public void d();
	public boolean isPlaying();
	public interface OnCompletionListener {
		public void onCompletion(Music music);
	}
}
