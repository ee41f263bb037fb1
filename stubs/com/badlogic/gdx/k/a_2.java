/* Stand-in for libGDX's FileHandle under its obfuscated name; the members live in FileHandle. */
package com.badlogic.gdx.k;

import com.badlogic.gdx.files.FileHandle;

public class a_2 extends FileHandle {
    public a_2(String path) {
        super(path);
    }

    public a_2(String path, FileType type) {
        super(path, type);
    }
}
