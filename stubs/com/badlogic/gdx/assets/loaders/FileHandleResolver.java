/* Stand-in for libGDX's FileHandleResolver: turns an asset name into a file handle. */
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;

public interface FileHandleResolver {
    FileHandle resolve(String fileName);
}
