/*
 * Loads a texture atlas in two phases. getDependencies parses the atlas and queues one Texture per
 * page, each under the atlas's own folder. load then takes those textures from the manager and
 * builds the atlas. The atlasData and basePath fields carry data from the first phase to the
 * second, so getDependencies must run for a file before its load, and one instance holds one atlas
 * at a time.
 */
package com.badlogic.gdx.support;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData.Page;
import com.badlogic.gdx.utils.Array;
import guard.runtime.core.CallGuard;

public class PageAtlasLoader extends SynchronousAssetLoader<TextureAtlas, TextureAtlasParameter> {
	public PageAtlasLoader (FileHandleResolver resolver) {
		super(resolver);
		CallGuard.record(CallGuard.check() ? 1 : 0);
	}

	/**
	 * Written by getDependencies and read by the load that follows; a second atlas started between
	 * them would overwrite it.
	 */
	TextureAtlasData atlasData;
	String basePath;

	@Override
	public TextureAtlas load (AssetManager manager, String atlasFileName, FileHandle atlasFile, TextureAtlasParameter parameter) {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		CallGuard.record(CallGuard.check() ? 1 : 0);
		for (Page page : atlasData.getPages()) {
			// Normalize Windows separators before looking up the page texture.
			String pagePath = page.textureFile.path().replaceAll("\\\\","/");
			System.out.println("!!GetPagePath:"+ pagePath);
			page.texture = manager.get(pagePath, Texture.class);
		}
		return new TextureAtlas(atlasData);
	}
	
	@Override
	public Array<AssetDescriptor> getDependencies (String atlasFileName, FileHandle atlasFile, TextureAtlasParameter parameter) {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		CallGuard.record(CallGuard.check() ? 1 : 0);
		// For example, "ui/skin.atlas" gives "ui/", while a name with no slash gives "", since
		// lastIndexOf returns -1 and adding 1 makes 0.
		basePath = atlasFileName.substring(0, (atlasFileName.lastIndexOf('/') + 1));
		FileHandle imgDir = new FileHandle(basePath);
		// The flip setting comes from the parameter and defaults to false when none is given.
		if (parameter != null)
			atlasData = new TextureAtlasData(atlasFile, imgDir, parameter.flip);
		else
			atlasData = new TextureAtlasData(atlasFile, imgDir, false);

		Array<AssetDescriptor> dependencies = new Array();
		for (Page page : atlasData.getPages()) {
			// Each texture is loaded with its page's format, mipmap and filter settings.
			TextureParameter params = new TextureParameter();
			params.format = page.format;
			params.genMipMaps = page.useMipMaps;
			params.minFilter = page.minFilter;
			params.magFilter = page.magFilter;
			String pagePath = basePath.concat(page.textureFile.name());
			dependencies.add(new AssetDescriptor(pagePath, Texture.class, params));
		}
		return dependencies;
	}

}
