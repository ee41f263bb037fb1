/* Stand-in for libGDX's Files (the type of Gdx.files): handles of each file type. */
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle.FileType;
import com.badlogic.gdx.k.a_2;

public class Files {
    /** internal: the app's assets */
    public a_2 a(String path) {
        return new a_2(path, FileType.Internal);
    }

    /** local: the app's files folder */
    public a_2 b(String path) {
        return new a_2(path, FileType.Local);
    }

    /** classpath */
    public a_2 c(String path) {
        return new a_2(path, FileType.Classpath);
    }

    /** external storage */
    public a_2 d(String path) {
        return new a_2(path, FileType.External);
    }

    public a_2 local(String path) {
        return b(path);
    }
}
