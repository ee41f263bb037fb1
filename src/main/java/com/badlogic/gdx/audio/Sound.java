package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

public interface Sound extends Disposable {
	/**
	 * Returns an id that the long-taking methods below use to address that one playing instance.
	 */
	public long a(float volume);
	public void a(long soundId);
	public void a(long soundId, boolean isLooping);
	public void b(long soundId);
	@Override
	public void d();
}
