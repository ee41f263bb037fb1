/*
 * Central lookup for image and file assets, reached through static methods on a lazily created
 * single instance. File names resolve through findFile, which tries the local, classpath,
 * resource-folder and external locations in that order, each only if its static flag allows it.
 * The AssetManager built in the constructor uses the same lookup. Images come first from
 * registered atlases, in registration order, and otherwise from standalone textures. Results are
 * cached per name, and a placeholder texture is returned when nothing is found. dispose() calls
 * d() on the registered disposables, the blank and placeholder textures and the AssetManager, then
 * drops the instance so the next call builds a new one.
 */
package com.badlogic.gdx.q;

import app.guard.core.CallGuard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import logging.AppLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ResourceManager {

	static {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}

	/**
	 * There are four switches for findFile; turning one off skips that location. Changing them
	 * later does not affect regions that are already cached.
	 */
	public static boolean useExternal = true;

	public static boolean useLocal = true;

	public static boolean useClasspath = true;

	public static boolean useResourceFolder = true;

	/**
	 * Prefix for the resource-folder lookup: a name such as "a.png" is tried as "resource/a.png",
	 * resolved relative to the process working directory.
	 */
	public static String folder = "resource";

	private static ResourceManager instance;

	public static ResourceManager getInstance() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (instance == null) {
			instance = new ResourceManager();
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

	public static FileHandle resolve(String name) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getFileResolver().resolve(name);
	}

	public static FileHandle locateFile(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().findFile(fileName);
	}

	/**
	 * Only resolve() and getFileResolver() see the new resolver. The AssetManager made in the
	 * constructor keeps resolving through findFile, and so does locateFile.
	 */
	public static void setFileResolver(com.badlogic.gdx.assets.loaders.FileHandleResolver fileResolver) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		getInstance().fileResolver = fileResolver;
	}

	public static com.badlogic.gdx.assets.AssetManager getAssetManager() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().assetManager;
	}

	/**
	 * This replaces the manager used for every texture, atlas and sound load; disposeAll later
	 * calls d() on whichever manager is set at that time.
	 */
	public static void setAssetManager(com.badlogic.gdx.assets.AssetManager assetManager) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		getInstance().assetManager = assetManager;
	}

	public static com.badlogic.gdx.assets.loaders.FileHandleResolver getFileResolver() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().fileResolver;
	}

	/**
	 * Keys must be unique. A second registration under an equal key throws, even if the first
	 * value was null. A null disposable is stored and then skipped at disposal.
	 */
	public static void registerDisposable(Object cacheName, Disposable disposable) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		Map<Object, Disposable> disposables = getInstance().disposables;
		if (disposables.containsKey(cacheName)) {
			throw new RuntimeException(
					"A Disposable cache already used key :" + cacheName);
		}
		disposables.put(cacheName, disposable);
	}

	/**
	 * Lookup is by equals(), so a key registered as a non-String object is found only if it equals
	 * the given string.
	 */
	public static Disposable getDisposable(String cacheName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().disposables.get(cacheName);
	}

	public static TextureRegion getRegion(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().loadRegion(fileName);
	}

	public static com.badlogic.gdx.scenes.scene2d.utils.Drawable getDrawable(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().loadDrawable(fileName);
	}

	public static com.badlogic.gdx.scenes.scene2d.utils.Drawable getBlankDrawable() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().createBlankDrawable();
	}

	public static Texture getNoPicTexture() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return getInstance().loadNoPicTexture();
	}

	public static void addAtlas(String assetPath) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		getInstance().queueAtlas(assetPath);
	}

	Texture blankTexture;

	Texture noPicTexture;

	TextureRegionDrawable blankDrawable;

	/**
	 * Named disposables from registerDisposable; disposeAll passes each non-null value to d()
	 * once, then clears the map.
	 */
	Map<Object, Disposable> disposables;

	Set<Disposable> disposableSet;

	/**
	 * Maps each name to the first region found. A name that fell back to the placeholder stays
	 * mapped to it, so later calls don't search again.
	 */
	Map<String, TextureRegion> regionCache;

	Map<String, com.badlogic.gdx.scenes.scene2d.utils.Drawable> drawableCache;

	/**
	 * Atlas paths in the order they were added. loadRegion scans them in this order, so when two
	 * atlases hold the same name, the earlier one wins.
	 */
	com.badlogic.gdx.utils.Array<String> searchPaths;

	com.badlogic.gdx.assets.loaders.FileHandleResolver fileResolver;

	com.badlogic.gdx.assets.AssetManager assetManager;

	private ResourceManager() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		disposables = new HashMap<Object, Disposable>();
		disposableSet = new HashSet<Disposable>();
		regionCache = new HashMap<String, TextureRegion>();
		drawableCache = new HashMap<String, com.badlogic.gdx.scenes.scene2d.utils.Drawable>();
		searchPaths = new com.badlogic.gdx.utils.Array<String>();
		// Because the AssetManager is routed through findFile, every asset load honours the four
		// location flags.
		fileResolver = new com.badlogic.gdx.assets.loaders.FileHandleResolver() {
			{
				CallGuard.mark(CallGuard.check() ? 1 : 0);
			}

			@Override
			public FileHandle resolve(String fileName) {
				CallGuard.mark(CallGuard.check() ? 1 : 0);
				return findFile(fileName);
			}
		};
		assetManager = new com.badlogic.gdx.assets.AssetManager(fileResolver);
	}

	private com.badlogic.gdx.scenes.scene2d.utils.Drawable loadDrawable(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// The drawable is cached per name, while the region inside it is a fresh copy from
		// loadRegion, so it does not share bounds with regions handed to other callers.
		com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable = drawableCache.get(fileName);

		if (drawable == null) {
			drawable = new TextureRegionDrawable(loadRegion(fileName));
			drawableCache.put(fileName, drawable);
		}

		return drawable;
	}

	private void queueAtlas(String assetPath) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// An atlas that is already loaded is added only if it is absent. An unloaded one is queued
		// with load(), which does not block, and findRegion finishes loading it on the first
		// lookup.
		if (assetManager.isLoaded(assetPath, TextureAtlas.class)) {
			if (!searchPaths.contains(assetPath, false)) {
				searchPaths.add(assetPath);
			}
		} else {
			searchPaths.add(assetPath);
			assetManager.load(assetPath, TextureAtlas.class);
		}
	}

	/**
	 * Every call returns a new region wrapping the cached one, so callers can change their copy without
	 * touching the cache.
	 */
	private TextureRegion loadRegion(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (regionCache.containsKey(fileName)) {
			// The copy shares the texture and bounds of the cached region but is a separate
			// object.
			return new TextureRegion(regionCache.get(fileName));
		}

		// Atlases registered through addAtlas() are searched in registration order before falling
		// back to a standalone texture.
		for (String path : searchPaths) {
			TextureRegion region = findRegion(fileName, path);
			if (region != null) {
				regionCache.put(fileName, region);
				return new TextureRegion(region);
			}
		}

		// This is reached only when no atlas holds the name. loadTexture may return the
		// placeholder, which is then cached under this name.
		TextureRegion region = new TextureRegion(loadTexture(fileName));
		regionCache.put(fileName, region);
		return new TextureRegion(region);
	}

	private Texture loadTexture(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// A texture already loaded under this name is reused rather than loaded again.
		if (assetManager.isLoaded(fileName, Texture.class)) {
			return assetManager.get(fileName, Texture.class);
		}
		// resolve() goes through findFile, so a file missing from every enabled location ends up
		// here.
		if (!resolve(fileName).exists()) {
			AppLog.error("ResourceManager", "No texture named [" + fileName
					+ "] found!");
			return loadNoPicTexture();
		}
		assetManager.load(fileName, Texture.class);
		// finishLoadingAsset blocks until this one texture is ready, so the method returns a
		// loaded texture synchronously.
		assetManager.finishLoadingAsset(fileName);
		return assetManager.get(fileName, Texture.class);
	}

	private TextureRegion findRegion(String fileName, String pakFile) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// An atlas queued by addAtlas but not yet loaded is loaded synchronously here before the
		// lookup.
		if (!assetManager.isLoaded(pakFile, TextureAtlas.class)) {
			assetManager.load(pakFile, TextureAtlas.class);
			assetManager.finishLoadingAsset(pakFile);
		}
		TextureAtlas atlas = assetManager.get(pakFile, TextureAtlas.class);
		if (atlas == null) {
			return null;
		}
		TextureAtlas.AtlasRegion region = atlas.findRegion(fileName);
		if (region == null && fileName.lastIndexOf('.') >= 0) {
			// Retries without the extension, e.g. "icon.png" becomes "icon"; a name with no '.'
			// has none to drop and goes on to the next atlas.
			region = atlas.findRegion(fileName.substring(0, fileName.lastIndexOf('.')));
		}

		return region != null ? region : null;
	}

	private Texture loadNoPicTexture() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (noPicTexture == null) {
			// It is read with Gdx.files.internal, not through findFile or the AssetManager, so
			// this instance holds it and disposeAll calls d() on it.
			noPicTexture = new Texture(Gdx.files.internal("no_pic.png"));
		}
		return noPicTexture;
	}

	private Texture createBlankTexture() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		if (blankTexture == null) {
			// An 8x8 opaque white image; white times any tint colour gives exactly that colour.
			com.badlogic.gdx.graphics.Pixmap pixmap = new com.badlogic.gdx.graphics.Pixmap(8, 8,
					com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888);
			pixmap.setColor(com.badlogic.gdx.graphics.Color.WHITE);
			pixmap.fill();
			blankTexture = new Texture(pixmap);
			pixmap.d();
		}
		return blankTexture;
	}

	private com.badlogic.gdx.scenes.scene2d.utils.Drawable createBlankDrawable() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// Built once; the same drawable object is returned to every caller.
		if (blankDrawable == null) {
			blankDrawable = new TextureRegionDrawable(new TextureRegion(createBlankTexture()));
		}
		return blankDrawable;
	}

	/**
	 * Returns the first handle that exists. If none exists, the result is the last handle tried,
	 * which doesn't exist, or null when all four flags are false.
	 */
	private FileHandle findFile(String fileName) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		FileHandle handle = null;
		if (useLocal) {

			handle = Gdx.files.local(fileName);
			if (handle.exists()) {
				return handle;
			}
		}
		if (useClasspath) {
			handle = Gdx.files.classpath(fileName);
			if (handle.exists()) {
				return handle;
			}
		}
		if (useResourceFolder) {
			handle = new FileHandle(folder + "/" + fileName);
			if (handle.exists()) {
				return handle;
			}
		}
		if (useExternal) {

			handle = Gdx.files.external(fileName);
			if (handle.exists()) {
				return handle;
			}
		}

		return handle;
	}

	/**
	 * Each d() call is wrapped in its own try/catch, so one failing disposable does not stop the
	 * rest.
	 */
	private void disposeAll() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		regionCache.clear();
		searchPaths.clear();
		for (Disposable disposable : disposableSet) {
			try {
				disposable.d();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		disposableSet.clear();
		for (Map.Entry<Object, Disposable> disposable : disposables.entrySet()) {
			if (disposable.getValue() != null) {
				try {
					disposable.getValue().d();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		disposables.clear();
		if (blankTexture != null) {
			blankTexture.d();
			blankTexture = null;
		}

		if (noPicTexture != null) {
			noPicTexture.d();
			noPicTexture = null;
		}
		// The asset manager is handled last, after the textures this instance holds directly.
		if (assetManager != null) {
			assetManager.d();
			assetManager = null;
		}
		instance = null;
	}

}
