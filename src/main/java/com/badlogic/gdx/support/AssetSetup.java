/*
 * Replaces the asset manager with one whose file resolver maps each asset path to its stored name,
 * and registers an atlas loader on it. Audio and ad images resolve by their own path; every other
 * path resolves by the MD5 of its name, cached per path. The order matters: d() runs on the
 * current manager before it is replaced, and the resolver is set before the new manager and loader
 * are built from it.
 */
package com.badlogic.gdx.support;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.q.ResourceManager;
import guard.runtime.core.CallGuard;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class AssetSetup {

    public static void install() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        com.badlogic.gdx.assets.loaders.FileHandleResolver resolver = new com.badlogic.gdx.assets.loaders.FileHandleResolver() {
            // Maps each requested path to its hex name, so each path is hashed only once per
            // resolver.
            Map<String, String> cache;

            {
                CallGuard.record(CallGuard.check() ? 1 : 0);
                cache = new HashMap<String, String>();
            }

            @Override
            public FileHandle resolve(String fileName) {
                CallGuard.record(CallGuard.check() ? 1 : 0);
                // Audio files and anything under adimages/ keep their plain path; every other
                // asset is looked up by hashed name and wrapped in WrappedFileHandle.
                if (!fileName.endsWith(".mp3") && !fileName.endsWith(".ogg") && !fileName.endsWith(".wav")
                        && !fileName.startsWith("adimages/")) {
                    FileHandle fileHandle = ResourceManager.locateFile(hashedName(fileName));
                    return new WrappedFileHandle(fileHandle);
                } else {
                    return ResourceManager.locateFile(fileName);
                }
            }

            // Non-audio assets are stored under the uppercase MD5 hex of their path.
            private String hashedName(String fileName) {
                CallGuard.record(CallGuard.check() ? 1 : 0);
                String md5 = cache.get(fileName);
                if (md5 == null) {
                    try {
                        // getBytes uses the platform default charset, so the hash depends on it
                        // for non-ASCII paths.
                        final byte[] digest = MessageDigest.getInstance("MD5").digest(fileName.getBytes());
                        StringBuilder sb = new StringBuilder();
                        for (int val : digest) {
                            // Each byte gives two uppercase hex digits, so the 16-byte digest
                            // gives a 32-character name; for example, byte -1 becomes 255 and then
                            // "FF".
                            val = (val & 0xff);
                            sb.append("0123456789ABCDEF".charAt((val >>> 4) & 0xf));
                            sb.append("0123456789ABCDEF".charAt(val & 0xf));
                        }
                        md5 = sb.toString();
                        cache.put(fileName, md5);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    // If MD5 is unavailable, the raw path is used and is not cached, so hashing is
                    // tried again on the next call.
                    if (md5 == null) {
                        md5 = fileName;
                    }
                }
                return md5;
            }

        };
        ResourceManager.getAssetManager().d();
        ResourceManager.setFileResolver(resolver);
        ResourceManager.setAssetManager(new com.badlogic.gdx.assets.AssetManager(resolver));
        // Atlases then load through PageAtlasLoader, which resolves page textures through this
        // manager.
        ResourceManager.getAssetManager().setLoader(TextureAtlas.class, new PageAtlasLoader(resolver));
    }

}
