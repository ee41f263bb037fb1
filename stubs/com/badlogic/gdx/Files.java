/* Stand-in for libGDX's Files (the type of Gdx.files): handles of each file type. */
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.files.FileHandle.FileType;

public class Files {
    /** the app's assets */
    public FileHandle internal(String path) {
        return new FileHandle(path, FileType.Internal);
    }

    /** the app's files folder */
    public FileHandle local(String path) {
        return new FileHandle(path, FileType.Local);
    }

    public FileHandle classpath(String path) {
        return new FileHandle(path, FileType.Classpath);
    }

    /** external storage */
    public FileHandle external(String path) {
        return new FileHandle(path, FileType.External);
    }
}
