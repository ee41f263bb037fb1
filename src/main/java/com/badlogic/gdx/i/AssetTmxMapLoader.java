package com.badlogic.gdx.i;

import app.runtime.hooks.EntryHook;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.w.ParseTools;
import com.badlogic.gdx.w.SceneTools;

import java.io.IOException;

/**
 * Tiled map loader that resolves tileset images through SceneTools regions instead of loading
 * texture files directly.
 */
public class AssetTmxMapLoader extends TmxMapLoader {
	/**
	 * Set at the start of each load and read by RegionImageResolver during loadTilemap, so it
	 * always reflects the most recent call.
	 */
	String mapFolder;

	public AssetTmxMapLoader() {
		super(com.badlogic.gdx.q.ResourceManager.getFileResolver());
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}

	@Override
	public com.badlogic.gdx.maps.tiled.TiledMap load(String fileName) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		// Keeps everything before the last '/', so a name with no '/' makes substring throw
		// StringIndexOutOfBoundsException.
		mapFolder = fileName.substring(0, fileName.lastIndexOf('/'));
		try {
			// If either read throws IOException, the trace is printed and map keeps whatever value
			// it held before this call.
			root = xml.parse(com.badlogic.gdx.q.ResourceManager.resolve(fileName));
			map = loadTilemap(root, com.badlogic.gdx.q.ResourceManager.resolve(fileName),
					new RegionImageResolver());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On the first call that fails, this returns null.
		return map;
	}

	public class RegionImageResolver extends com.badlogic.gdx.maps.ImageResolver {

		public RegionImageResolver() {
			super(null);
			EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		}

		@Override
		public TextureRegion getImage(String name) {
			EntryHook.enter(EntryHook.isActive() ? 1 : 0);
			TextureRegion sprite = SceneTools.getRegion(name);
			// Any sprite whose getTexture() differs from the shared default is taken as found; otherwise
			// the name is retried under the directory mapFolder.
			if (sprite.getTexture() != com.badlogic.gdx.q.ResourceManager.getNoPicTexture())
				return sprite;
			// On Desktop the first path segment of the name is dropped before joining, e.g.
			// "img/a.png" under "maps" becomes "maps/a.png".
			if (Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.Desktop) {
				return SceneTools.getRegion(ParseTools.formatEnglish("%s/%s",
						AssetTmxMapLoader.this.mapFolder, name.substring(name.indexOf('/') + 1)));
			} else {
				// Other platforms keep the full name: "img/a.png" under "maps" becomes
				// "maps/img/a.png".
				return SceneTools.getRegion(ParseTools.formatEnglish("%s/%s",
						AssetTmxMapLoader.this.mapFolder, name));
			}
		}
	}
}
