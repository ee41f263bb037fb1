package com.badlogic.gdx.banner;

/**
 * Told when a rewarded video closes, with whether it was watched to its reward.
 */
public interface a_2 {
	void c(boolean rewarded);
}
