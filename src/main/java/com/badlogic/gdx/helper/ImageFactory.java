/*
 * Wraps the region that ResourceManager returns for a file name in a new scene2d Image, creating a
 * new actor on each call.
 */
package com.badlogic.gdx.helper;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.q.ResourceManager;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageFactory {
	
	public static Image createImage(String fileName) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		
		Image actor = new Image(ResourceManager.getRegion(fileName));
		
		return actor;
	}

}
