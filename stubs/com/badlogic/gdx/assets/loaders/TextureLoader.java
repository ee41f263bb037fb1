/* Stand-in for libGDX's TextureLoader: loads a Texture (as m, which is both names) from its file. */
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.k.a_2;
import com.badlogic.gdx.utils.Array;

public class TextureLoader extends SynchronousAssetLoader<Texture, TextureLoader.TextureParameter> {
    public static class TextureParameter extends AssetLoaderParameters<Texture> {
        /** format */
        public k.b_2 b;
        /** genMipMaps */
        public boolean c;
        /** minFilter */
        public Texture.TextureFilter f = Texture.TextureFilter.Nearest;
        /** magFilter */
        public Texture.TextureFilter g = Texture.TextureFilter.Nearest;
    }

    public TextureLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Texture load(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
        m texture = new m(file instanceof a_2 ? (a_2) file : new a_2(file.path(), file.type()));
        if (parameter != null) texture.setFilter(parameter.f, parameter.g);
        return texture;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureParameter parameter) {
        return null;
    }
}
