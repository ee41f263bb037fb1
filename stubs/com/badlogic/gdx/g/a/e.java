/* Stand-in for libGDX's FileHandleResolver under its obfuscated name: a(String) is resolve; an implementation gives one of the two. */
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public interface e extends FileHandleResolver {
    @Override
    default FileHandle resolve(String fileName) {
        return resolve(fileName);
    }
}
