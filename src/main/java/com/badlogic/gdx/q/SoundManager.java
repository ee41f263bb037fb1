/*
 * Plays one looping background track at a time plus short sound effects, through static methods on
 * a lazily created single instance. Sounds load synchronously through ResourceManager's
 * AssetManager. Every started play id is recorded per sound, so turning sound off pauses all of
 * them and turning it back on resumes them. Music files resolve through ResourceManager.resolve
 * and are opened directly with Gdx.audio. Asking for the current track again reuses it, while a
 * new name replaces it. The enabled flags decide whether playback starts, and the listener arrays
 * hear each change.
 */
package com.badlogic.gdx.q;

import app.guard.core.CallGuard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import logging.AppLog;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {

	private static SoundManager instance;

	private static SoundManager getInstance() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public static void dispose() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (instance != null) {
			instance.disposeAll();
			instance = null;
		}
	}

	/**
	 * Acts only when the value actually changes; see updateMusicEnabled.
	 */
	public static void setMusicEnabled(boolean isEnabled) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		getInstance().updateMusicEnabled(isEnabled);
	}

	public static void setSoundEnabled(boolean isEnabled) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		getInstance().updateSoundEnabled(isEnabled);
	}

	public static void stopMusic() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		getInstance().stopMusicInternal();
	}

	public static com.badlogic.gdx.audio.Music playMusic(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().playMusicInternal(fileName);
	}

	/**
	 * Looping is turned off after playMusicInternal has turned it on, so the track stops at its
	 * end. Returns null when the file is missing.
	 */
	public static com.badlogic.gdx.audio.Music playMusicOnce(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		com.badlogic.gdx.audio.Music music = getInstance().playMusicInternal(fileName);
		if (music != null) {
			music.setLooping(false);
		}
		return music;
	}

	/**
	 * Id of the most recently started sound instance; it is left unchanged when sound is off or
	 * loading fails.
	 */
	public static long lastPlayedId;

	public static com.badlogic.gdx.audio.Sound playSound(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().playSoundNoLoop(fileName);
	}

	public static com.badlogic.gdx.audio.Sound loadSound(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().loadSoundAsset(fileName);
	}

	public static String getCurrentMusicName() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().currentMusicName;
	}

	com.badlogic.gdx.audio.Music music;

	String currentMusicName;

	/**
	 * Both flags default to on. While a flag is off, calls still load assets and open music but
	 * start nothing.
	 */
	boolean musicEnabled = true;

	boolean soundEnabled = true;

	/**
	 * Each listener is told the new value every time the matching flag changes; nothing in this
	 * class adds to these arrays.
	 */
	Array<com.badlogic.gdx.callbacks.AnimationListener<Boolean>> musicListeners = new Array<com.badlogic.gdx.callbacks.AnimationListener<Boolean>>();

	Array<com.badlogic.gdx.callbacks.AnimationListener<Boolean>> soundListeners = new Array<com.badlogic.gdx.callbacks.AnimationListener<Boolean>>();

	/**
	 * Every play id per sound. Duplicates are skipped, but ids stay listed after their sound ends,
	 * and pause and resume target all of them.
	 */
	Map<com.badlogic.gdx.audio.Sound, Array<Long>> soundIds = new HashMap<com.badlogic.gdx.audio.Sound, Array<Long>>();

	Map<String, com.badlogic.gdx.audio.Sound> soundCache = new HashMap<String, com.badlogic.gdx.audio.Sound>();

	/**
	 * Full volume; nothing in this class changes either value.
	 */
	float musicVolume = 1.0f, soundVolume = 1.0f;

	public SoundManager() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}

	private com.badlogic.gdx.audio.Sound loadSoundAsset(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		try {
			// The first request blocks while the sound loads; later requests return the loaded
			// sound from the AssetManager without reloading.
			if (!ResourceManager.getAssetManager().isLoaded(fileName, com.badlogic.gdx.audio.Sound.class)) {
				ResourceManager.getAssetManager().load(fileName, com.badlogic.gdx.audio.Sound.class);
				ResourceManager.getAssetManager().finishLoadingAsset(fileName);
			}
			return ResourceManager.getAssetManager().get(fileName, com.badlogic.gdx.audio.Sound.class);
		} catch (Exception ex) {
			ex.printStackTrace();
			AppLog.error("SoundManager", "getLoadAssetSound> asset load sound named ["
					+ fileName + "] faild!");
			return null;
		}

	}

	private void stopMusicInternal() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (music != null) {
			music.stop();
		}
	}

	private com.badlogic.gdx.audio.Sound playSoundNoLoop(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return playSoundInternal(fileName, false);
	}

	private com.badlogic.gdx.audio.Sound playSoundInternal(String fileName, boolean isLooping) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// The sound is loaded even when sound is off, so a non-null return does not mean anything
		// played.
		com.badlogic.gdx.audio.Sound cachedSound = loadSoundAsset(fileName);

		if (cachedSound != null && soundEnabled) {
			long soundId = cachedSound.play(soundVolume);
			// Looping is set for this one instance through its id, leaving other instances of the
			// same sound untouched.
			cachedSound.setLooping(soundId, isLooping);
			trackSoundId(cachedSound, soundId);
			lastPlayedId = soundId;
		}

		return cachedSound;
	}

	private void trackSoundId(com.badlogic.gdx.audio.Sound cachedSound, long id) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		Array<Long> ids = null;
		if (!soundIds.containsKey(cachedSound)) {
			ids = new Array<Long>();
			soundIds.put(cachedSound, ids);
		} else {
			ids = soundIds.get(cachedSound);
		}

		// contains uses equals (identity is false), so the same id value is not added twice.
		if (!ids.contains(Long.valueOf(id), false)) {
			ids.add(Long.valueOf(id));
		}
	}

	private void pauseSounds() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		for (Map.Entry<com.badlogic.gdx.audio.Sound, Array<Long>> entry : soundIds
				.entrySet()) {
			for (long id : entry.getValue()) {
				entry.getKey().pause(id);
			}

		}
	}

	private void resumeSounds() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		for (Map.Entry<com.badlogic.gdx.audio.Sound, Array<Long>> entry : soundIds
				.entrySet()) {
			for (long id : entry.getValue()) {
				entry.getKey().resume(id);
			}
		}
	}

	private void disposeSounds() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		for (com.badlogic.gdx.audio.Sound sound : soundCache.values()) {
			sound.d();
		}
		soundCache.clear();
	}

	private com.badlogic.gdx.audio.Music playMusicInternal(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (music != null) {
			// With the same name, the open track is reused and play() is called only if music is
			// enabled. With another name, d() is called on the old track and it is cleared before
			// the new one is opened.
			if (currentMusicName.equals(fileName)) {

				if (musicEnabled) {
					music.play();
					music.setVolume(musicVolume);
				}
				return music;
			} else {
				music.d();
				music = null;
			}
		}

		// A missing file leaves music null and returns null; any previous track was already
		// dropped above.
		if (!ResourceManager.resolve(fileName).exists()) {
			AppLog.error("SoundManager", "PlayMusic> music named [" + fileName
					+ "] not found!");
			return null;
		}

		music = Gdx.audio.newMusic(ResourceManager.resolve(fileName));
		if (music == null) {
			AppLog.error("SoundManager", "PlayMusic> music named [" + fileName
					+ "] read error!");
			return null;
		}

		if (musicEnabled) {
			music.play();
			music.setVolume(musicVolume);
		}

		// Looping is set even while music is off, so a track that updateMusicEnabled starts later
		// still repeats.
		music.setLooping(true);
		currentMusicName = fileName;
		return music;
	}

	private void updateMusicEnabled(boolean isEnabled) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (musicEnabled != isEnabled) {
			musicEnabled = isEnabled;

			// Listeners are told before the track itself is paused or started.
			for (com.badlogic.gdx.callbacks.AnimationListener<Boolean> listener : musicListeners) {
				listener.onEvent(isEnabled);
			}
			if (music != null) {
				if (musicEnabled && !music.isPlaying()) {
					music.play();
					music.setVolume(musicVolume);
				} else if (!musicEnabled && music.isPlaying()) {
					// Pausing rather than stopping keeps the position, so turning music back on
					// continues from there.
					music.pause();
				}
			}
		}
	}

	private void updateSoundEnabled(boolean isEnabled) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (soundEnabled != isEnabled) {
			soundEnabled = isEnabled;

			for (com.badlogic.gdx.callbacks.AnimationListener<Boolean> listener : soundListeners) {
				listener.onEvent(isEnabled);
			}
			// This resumes or pauses every tracked id, including ids whose sounds finished long
			// ago.
			if (soundEnabled) {
				resumeSounds();
			} else {
				pauseSounds();
			}
		}
	}

	/**
	 * Only the music track and the soundCache entries go through d() here; sounds from
	 * loadSoundAsset are held by ResourceManager's AssetManager.
	 */
	private void disposeAll() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (music != null) {
			music.d();
			music = null;
		}

		disposeSounds();
	}
}
