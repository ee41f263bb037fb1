/* Stand-in for libGDX's TextureAtlasLoader: loads an atlas whose page textures are loaded first as dependencies. */
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.utils.Array;

public class TextureAtlasLoader extends SynchronousAssetLoader<TextureAtlas, TextureAtlasLoader.TextureAtlasParameter> {
    public static class TextureAtlasParameter extends AssetLoaderParameters<TextureAtlas> {
        public boolean flip;
    }

    private TextureAtlasData data;

    public TextureAtlasLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public TextureAtlas load(AssetManager manager, String fileName, FileHandle file, TextureAtlasParameter parameter) {
        for (TextureAtlasData.Page page : data.getPages()) page.texture = manager.get(page.textureFile.path(), Texture.class);
        return new TextureAtlas(data);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureAtlasParameter parameter) {
        data = new TextureAtlasData(file, file.parent(), parameter != null && parameter.flip);
        Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>();
        // Page textures are queued with no parameters; libGDX's loader passes each page's format,
        // mipmap setting and filters.
        for (TextureAtlasData.Page page : data.getPages()) dependencies.add(new AssetDescriptor<Texture>(page.textureFile.path(), Texture.class, null));
        return dependencies;
    }
}
