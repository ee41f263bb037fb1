/*
 * Callback that takes one float value through accept.
 */
package com.badlogic.gdx.listeners;

/**
 * 单参数回调
 * 
 */
public interface FloatCallback {
	void accept(float value);
}
