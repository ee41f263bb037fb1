/* Stand-in for libGDX's TextureLoader: loads a Texture from its file. */
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

/**
 * Decodes the file at once into a Texture and applies only the two filters; unlike libGDX, the
 * format and genMipMaps parameters are ignored.
 */
public class TextureLoader extends SynchronousAssetLoader<Texture, TextureLoader.TextureParameter> {
    public static class TextureParameter extends AssetLoaderParameters<Texture> {
        public Pixmap.Format format;
        public boolean genMipMaps;
        public Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest;
        public Texture.TextureFilter magFilter = Texture.TextureFilter.Nearest;
    }

    public TextureLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Texture load(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
        Texture texture = new Texture(file);
        if (parameter != null) texture.setFilter(parameter.minFilter, parameter.magFilter);
        return texture;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureParameter parameter) {
        return null;
    }
}
