/* Stand-in for libGDX's Files (the type of Gdx.files): handles of each file type. */
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle.FileType;
import com.badlogic.gdx.files.FileHandle;

public class Files {
    /** internal: the app's assets */
    public FileHandle a(String path) {
        return new FileHandle(path, FileType.Internal);
    }

    /** local: the app's files folder */
    public FileHandle b(String path) {
        return new FileHandle(path, FileType.Local);
    }

    /** classpath */
    public FileHandle c(String path) {
        return new FileHandle(path, FileType.Classpath);
    }

    /** external storage */
    public FileHandle d(String path) {
        return new FileHandle(path, FileType.External);
    }

    public FileHandle local(String path) {
        return b(path);
    }
}
