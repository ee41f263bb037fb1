/*
 * In create this sets up the platform, one shared stage, the atlas loader and the popup container,
 * then wires input and opens the splash screen. Each frame the stage acts and then draws, and
 * dispose shuts the platform down. resize, pause and resume do nothing.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.helper.Lifecycle;
import com.badlogic.gdx.home.SplashScreen;
import com.badlogic.gdx.managers.StageManager;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.q.ResourceManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.support.PageAtlasLoader;

/**
 * The game's entry point: a 1280 by 720 stage holding PopupManager's screens, starting with the
 * splash screen.
 */
public class MainGame implements ApplicationListener {
	public static final float WIDTH = 1280;
	public static final float HEIGHT = 720;

	@Override
	public void create() {
		Lifecycle.initPlatform();
		StageManager.stage = new Stage(WIDTH, HEIGHT);
		// The atlas loader is installed before the splash screen opens, so any TextureAtlas the
		// screens queue is loaded through PageAtlasLoader.
		ResourceManager.getAssetManager().setLoader(TextureAtlas.class, new PageAtlasLoader(ResourceManager.getFileResolver()));
		StageManager.stage.addActor(PopupManager.getContainer());
		StageManager.stage.addListener(PopupManager.getBackKeyListener());
		// With the stage as the input processor, both touches and the key events seen by the
		// back-key listener reach the stage.
		Gdx.input.setInputProcessor(StageManager.stage);
		// Opened last, once the container is on the stage and input is wired.
		PopupManager.open(new SplashScreen());
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
		// Acting before drawing means each frame draws the state that was just updated.
		StageManager.stage.act();
		StageManager.stage.draw();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		Lifecycle.shutdownPlatform();
	}
}
