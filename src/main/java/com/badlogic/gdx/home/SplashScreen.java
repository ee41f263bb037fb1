/*
 * Shows a white splash with a logo that fades in over 0.5 s, then queues an atlas, sounds and
 * config files and widens a blue bar along the bottom as the asset manager loads them. A single
 * action sequence on logoImage orders the steps: fade in, loadAssets, pump AssetManager.update
 * until it finishes, an ActionStep, wait until elapsed reaches one second, then fetch each sound
 * and open HomeScreen. Before that sequence runs, buildLayout resets StateController flags and
 * derives the unlocked level from save data.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.actions.ActionStep;
import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.game.player.IntegrityCheck;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.level.config.ElementConfig;
import com.badlogic.gdx.level.config.LevelLimitConfig;
import com.badlogic.gdx.level.config.StarConfig;
import com.badlogic.gdx.manager.ConfigLoader;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.q.ResourceManager;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.manager.StateController;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashScreen extends ManagedGroup {
	Image logoImage;
	/**
	 * Width is load progress times screen width; height stays 5 px.
	 */
	Image progressBar;
	/**
	 * Summed by two separate actions in the sequence, so the one-second wait includes loading
	 * time.
	 */
	float elapsed;
	List<String> splashAssets = new ArrayList<String>(Arrays.asList(new String[] {SoundPaths.menuMusic, SoundPaths.worldMusic,
			SoundPaths.starBonusSound, SoundPaths.worldMusic, SoundPaths.gameOverSound }));
	/**
	 * Each name is queued as a Sound in loadAssets and later fetched through SoundManager once
	 * loading completes.
	 */
	List<String> assetNames = new ArrayList<String>(Arrays.asList(new String[] {SoundPaths.jumpSound, SoundPaths.clickSound,
			SoundPaths.coinSound, SoundPaths.cactusSound, SoundPaths.diamondSound, SoundPaths.blockDestroyedSound, SoundPaths.hitBlockSound,
			SoundPaths.iceBlockSound, SoundPaths.shotSound, SoundPaths.trampolineSound, SoundPaths.trampolineJumpSound, SoundPaths.killedByBulletSound,
			SoundPaths.enemyKilledSound, SoundPaths.flagDownSound, SoundPaths.runningTimeSound, SoundPaths.birdStoneSound, SoundPaths.fireballSound,
			SoundPaths.spiderFallSound, SoundPaths.flyingFishSound, SoundPaths.fallingBlockSound, SoundPaths.slidingBounceSound, SoundPaths.snowmanSound,
			SoundPaths.highScoreSound, SoundPaths.enemyStompSound }));

	public SplashScreen() {
		super();
	}

	@Override
	public void buildLayout() {
		Image bg = SceneUtils.newFullScreenImage();
		bg.setColor(Color.WHITE);
		addActor(bg);
		bg.setFillParent(true);
		progressBar = SceneUtils.newFullScreenImage();
		// Width starts at 0 and grows from the bottom-left corner.
		progressBar.setOrigin(Align.bottomLeft);
		progressBar.setColor(Color.BLUE);
		progressBar.setSize(0, 5);
		addActor(progressBar);
		IntegrityCheck.verify();
		logoImage = SceneUtils.loadImage("kuyou-logo.png");
		addActor(logoImage);
		logoImage.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		// Alpha 0 makes the fade-in start from fully transparent.
		logoImage.getColor().a = 0;
		logoImage.addAction(Actions.sequence(Actions.fadeIn(0.5f), new RunnableAction() {
			@Override
			public void run() {
				loadAssets();
			}
		}, new Action() {
			// widens the progress bar until the asset manager reports it is done
			@Override
			public boolean act(float delta) {
				// Elapsed time is summed from here on; the step after the next one waits until it
				// reaches 1 second, so a fast load still shows the splash for a second.
				elapsed += delta;
				progressBar.setWidth(ResourceManager.getAssetManager().getProgress() * getWidth());
				// update returns false while assets are still loading, which keeps this action
				// running for another frame; e.g. progress 0.5 on an 800 px screen shows a 400 px
				// bar.
				if (ResourceManager.getAssetManager().update() == false) {
					return false;
				}
				// Set again after the final update so the bar reaches full width.
				progressBar.setWidth(ResourceManager.getAssetManager().getProgress() * getWidth());
				return true;
			}
		}, new ActionStep(), new Action() {
			// waits out what is left of the first second, counted from the start of loading
			@Override
			public boolean act(float delta) {
				elapsed += delta;
				return elapsed >= 1;
			}
		}, new RunnableAction() {
			@Override
			public void run() {
				for (String asset : assetNames) {
					SoundManager.loadSound(asset).pause(0);
				}
				PopupManager.open(new HomeScreen());
			}
		}));
		HomeScreen.adShown = false;
		StateController.inGame = false;
		StateController.fromSplash = true;
		// One past the number of completed levels, e.g. 12 completed gives 13.
		StateController.unlockedLevel = SaveData.get().getCompletedLevels().size() + 1;
		StateController.returnToLevel = false;
	}

	final void loadAssets() {
		ResourceManager.addAtlas("PAK/pack.png.atlas");
		for (String asset : assetNames) {
			ResourceManager.getAssetManager().load(asset, Sound.class);
		}

		ConfigLoader.load(ElementConfig.class, "config/mapElem.txt");
		ConfigLoader.load(LevelLimitConfig.class, "config/shopItem.txt");
		ConfigLoader.load(StarConfig.class, "config/level.txt");
		PlatformBridge.init();
		PlatformBridge.loadState();
	}

	public void hide() {
	}

}
