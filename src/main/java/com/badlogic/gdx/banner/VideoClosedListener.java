package com.badlogic.gdx.banner;

/**
 * Told when a rewarded video closes, with whether it was watched to its reward.
 */
public interface VideoClosedListener {
	/**
	 * False when the video closed before its reward was earned.
	 */
	void onVideoClosed(boolean rewarded);
}
