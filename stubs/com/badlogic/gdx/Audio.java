/* Stand-in for libGDX's Audio (the type of Gdx.audio). Audio is a device here: sounds and music keep their state (playing, looping, volume) and play nothing. */
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.audio.Music;
import java.util.HashMap;
import java.util.Map;

public class Audio {
    public static class DeviceSound implements Sound {
        public final FileHandle file;
        /** playing state of each instance by id: looping, paused, volume */
        public final Map<Long, float[]> instances = new HashMap<>();
        private long nextId;

        DeviceSound(FileHandle file) {
            this.file = file;
        }

        @Override
        public long play(float volume) {
            // Ids count up from 0 and every call adds an instance; libGDX's Sound returns -1 when
            // it can't play, which this never does.
            long id = nextId++;
            instances.put(id, new float[] {0, 0, volume});
            return id;
        }

        @Override
        public void pause(long soundId) {
            float[] state = instances.get(soundId);
            if (state != null) state[1] = 1;
        }

        @Override
        public void setLooping(long soundId, boolean isLooping) {
            float[] state = instances.get(soundId);
            if (state != null) state[0] = isLooping ? 1 : 0;
        }

        @Override
        public void resume(long soundId) {
            float[] state = instances.get(soundId);
            if (state != null) state[1] = 0;
        }

        @Override
        public void d() {
            instances.clear();
        }
    }

    public static class DeviceMusic implements Music {
        public final FileHandle file;
        public boolean playing, looping;
        public float volume = 1;

        DeviceMusic(FileHandle file) {
            this.file = file;
        }

        @Override
        public void play() {
            playing = true;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public void setLooping(boolean isLooping) {
            looping = isLooping;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void stop() {
            // This only clears playing, and no position is kept; libGDX's Music.stop also makes
            // the next play start from the beginning.
            playing = false;
        }

        @Override
        public void d() {
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }
    }

    public Sound newSound(FileHandle file) {
        if (!file.exists()) throw new RuntimeException("Couldn't load sound: " + file);
        return new DeviceSound(file);
    }

    public Music newMusic(FileHandle file) {
        if (!file.exists()) throw new RuntimeException("Couldn't load music: " + file);
        return new DeviceMusic(file);
    }
}
