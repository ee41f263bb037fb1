/* Stand-in for libGDX's FileHandleResolver under its obfuscated name: a(String) is resolve. */
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.k.a_2;

public interface e extends FileHandleResolver {
    a_2 a(String fileName);

    @Override
    default FileHandle resolve(String fileName) {
        return a(fileName);
    }
}
