/* Stand-in for libGDX's AssetManager: queues assets by name and type, loads one per update() (dependencies first) with the registered loaders, and reports progress. */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AssetManager implements Disposable {
    private final FileHandleResolver resolver;
    private final Map<Class<?>, SynchronousAssetLoader<?, ?>> loaders = new LinkedHashMap<>();
    private final Map<String, Object> assets = new HashMap<>();
    private final List<AssetDescriptor<?>> queue = new ArrayList<>();
    private int loaded, toLoad;

    public AssetManager(FileHandleResolver resolver) {
        this.resolver = resolver;
        setLoader(Texture.class, new TextureLoader(resolver));
        setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));
    }

    public void setLoader(Class<?> type, SynchronousAssetLoader<?, ?> loader) {
        loaders.put(type, loader);
    }

    public synchronized <T> void load(String fileName, Class<T> type) {
        // A name already loaded or queued is ignored whatever its type, with no reference count;
        // libGDX's AssetManager counts references and throws when the type differs.
        if (assets.containsKey(fileName)) return;
        for (AssetDescriptor<?> queued : queue) if (queued.fileName.equals(fileName)) return;
        queue.add(new AssetDescriptor<T>(fileName, type, null));
        toLoad++;
    }

    public synchronized boolean isLoaded(String fileName, Class<?> type) {
        Object asset = assets.get(fileName);
        return asset != null && type.isInstance(asset);
    }

    public synchronized <T> T get(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (asset == null) throw new RuntimeException("Asset not loaded: " + fileName);
        return type.cast(asset);
    }

    /** Loads the next queued asset; true once the queue is empty. */
    public synchronized boolean update() {
        if (queue.isEmpty()) {
            loaded = toLoad = 0;
            return true;
        }
        loadNow(queue.remove(0));
        loaded++;
        return false;
    }

    public synchronized float getProgress() {
        return toLoad == 0 ? 1 : Math.min(1, loaded / (float) toLoad);
    }

    public synchronized void finishLoadingAsset(String fileName) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).fileName.equals(fileName)) {
                loadNow(queue.remove(i));
                loaded++;
                return;
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void loadNow(AssetDescriptor<?> descriptor) {
        if (assets.containsKey(descriptor.fileName)) return;
        Object asset;
        // Sounds bypass the loader map and go straight to Gdx.audio, whereas libGDX loads them
        // through a registered SoundLoader.
        if (Sound.class.isAssignableFrom(descriptor.type)) {
            asset = Gdx.audio.newSound(resolver.resolve(descriptor.fileName));
        } else {
            SynchronousAssetLoader loader = loaderFor(descriptor.type);
            Array<AssetDescriptor> dependencies =
                    loader.getDependencies(descriptor.fileName, resolver.resolve(descriptor.fileName), descriptor.params);
            if (dependencies != null) for (AssetDescriptor dependency : dependencies) loadNow(dependency);
            asset = loader.load(this, descriptor.fileName, resolver.resolve(descriptor.fileName), descriptor.params);
        }
        assets.put(descriptor.fileName, asset);
    }

    private SynchronousAssetLoader<?, ?> loaderFor(Class<?> type) {
        SynchronousAssetLoader<?, ?> found = null;
        for (Map.Entry<Class<?>, SynchronousAssetLoader<?, ?>> entry : loaders.entrySet()) {
            // This matches in either direction of subclassing and keeps the last registered match,
            // where libGDX looks a loader up by its exact type.
            if (type.isAssignableFrom(entry.getKey()) || entry.getKey().isAssignableFrom(type)) found = entry.getValue();
        }
        if (found == null) throw new RuntimeException("No loader for type: " + type.getSimpleName());
        return found;
    }

    @Override
    public synchronized void d() {
        for (Object asset : assets.values()) {
            if (asset instanceof Disposable) ((Disposable) asset).d();
        }
        assets.clear();
        queue.clear();
        loaded = toLoad = 0;
    }
}
