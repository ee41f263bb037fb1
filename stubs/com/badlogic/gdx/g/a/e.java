/* Stand-in for libGDX's FileHandleResolver under its obfuscated name; resolve lives in FileHandleResolver. */
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;

public interface e extends FileHandleResolver {
}
