/* Stand-in for libGDX's SynchronousAssetLoader: loads one asset type, naming the assets it depends on. */
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public abstract class SynchronousAssetLoader<T, P extends AssetLoaderParameters<T>> {
    /**
     * Ignores the resolver; libGDX keeps it.
     */
    public SynchronousAssetLoader(FileHandleResolver resolver) {
    }

    public abstract T load(AssetManager manager, String fileName, FileHandle file, P parameter);

    @SuppressWarnings("rawtypes")
    public abstract Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, P parameter);
}
