package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

public interface Music extends Disposable {
	/**
	 * Members a and b are overloaded by parameter type, so callers must pass the exact argument
	 * type to pick one.
	 */
	public void a();
	public void a(float volume);
	public void a(boolean isLooping);
	public void b();
	public void c();
	@Override
	public void d();
	public boolean e();
	public interface a_3 {
		public void a(Music music);
	}
}
