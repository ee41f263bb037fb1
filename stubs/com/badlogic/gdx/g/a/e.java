/* Stand-in for libGDX's FileHandleResolver under its obfuscated name: a(String) is resolve; an implementation gives one of the two. */
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.k.a_2;

public interface e extends FileHandleResolver {
    default a_2 a(String fileName) {
        FileHandle file = resolve(fileName);
        return file instanceof a_2 ? (a_2) file : new a_2(file.path(), file.type());
    }

    @Override
    default FileHandle resolve(String fileName) {
        return a(fileName);
    }
}
