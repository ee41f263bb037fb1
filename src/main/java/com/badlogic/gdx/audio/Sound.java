/*
 * Declares a sound whose play returns a long id, which pause, setLooping and resume take back as
 * soundId.
 */
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

public interface Sound extends Disposable {
	public long play(float volume);
	public void pause(long soundId);
	public void setLooping(long soundId, boolean isLooping);
	public void resume(long soundId);
	@Override
	public void d();
}
