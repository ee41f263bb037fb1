/*
 * Builds the music and sound-effect toggle buttons, which mirror and update flags in GameData.
 * Each toggle starts from the saved flag and pushes that state to SoundManager at once. Its on and
 * off callbacks set the flag, apply it to SoundManager and save GameData.
 */
package com.badlogic.gdx.helper;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.manager.GameData;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.widgets.ToggleButton;

public class SoundToggles {
	public static ToggleButton createMusicToggle() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		Image on = SceneUtils.loadImage("dialog/btn_music_on.png");
		Image off = SceneUtils.loadImage("dialog/btn_music_off.png");
		ToggleButton toggle = new ToggleButton(on, off);
		
		toggle.setChecked(GameData.getInstance().musicOn);
		// Creating the toggle already applies the saved setting to SoundManager, even if the
		// button is never pressed.
		SoundManager.setMusicEnabled(toggle.isChecked());
		
		toggle.setOnListener(new Callback() {
			{
				CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public void call() {
				CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
				// The flag is set before GameData.save, so the saved data holds the new value.
				GameData.getInstance().musicOn = true;
				SoundManager.setMusicEnabled(true);
				GameData.save();
			}
		});
		
		toggle.setOffListener(new Callback() {
			{
				CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public void call() {
				CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
				GameData.getInstance().musicOn = false;
				SoundManager.setMusicEnabled(false);
				GameData.save();				
			}
		});
		
		return toggle;
	}
	
	public static ToggleButton createSoundToggle() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		Image on = SceneUtils.loadImage("dialog/btn_se_on.png");
		Image off = SceneUtils.loadImage("dialog/btn_se_off.png");
		ToggleButton toggle = new ToggleButton(on, off);
		
		// Same start-up sync as the music toggle, using the soundOn flag.
		toggle.setChecked(GameData.getInstance().soundOn);
		SoundManager.setSoundEnabled(toggle.isChecked());
		
		toggle.setOnListener(new Callback() {
			{
				CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public void call() {
				CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
				// Flag first, then SoundManager, then save, in the same order as the music
				// callbacks.
				GameData.getInstance().soundOn = true;
				SoundManager.setSoundEnabled(true);
				GameData.save();
			}
		});
		
		toggle.setOffListener(new Callback() {
			{
				CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
			}

			@Override
			public void call() {
				CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
				GameData.getInstance().soundOn = false;
				SoundManager.setSoundEnabled(false);
				GameData.save();				
			}
		});
		
		return toggle;
	}
}
