/* Stand-in for libGDX's FileHandle: a path of one of the file types, read through the Android backend. */
package com.badlogic.gdx.files;

import android.content.Context;
import android.os.Environment;
import com.badlogic.gdx.Gdx;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads Internal paths from the app's assets, Classpath paths from resources, and other types from
 * disk under the files dir, external storage or the path itself. Unlike libGDX, failures throw a
 * plain RuntimeException, writeString on an Internal or Classpath handle writes to the bare path
 * instead of throwing, and the parent of a top-level Absolute path is "" rather than "/".
 */
public class FileHandle {
    public enum FileType {
        Classpath, Internal, External, Absolute, Local
    }

    protected final String path;
    protected final FileType type;

    public FileHandle(String path) {
        this(path, FileType.Absolute);
    }

    public FileHandle(String path, FileType type) {
        this.path = path.replace('\\', '/');
        this.type = type;
    }

    public String path() {
        return path;
    }

    public String name() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public FileType type() {
        return type;
    }

    public FileHandle child(String name) {
        return new FileHandle(path.isEmpty() || path.endsWith("/") ? path + name : path + "/" + name, type);
    }

    public FileHandle parent() {
        int slash = path.lastIndexOf('/');
        return new FileHandle(slash < 0 ? "" : path.substring(0, slash), type);
    }

    /** The file on disk for the Local, External and Absolute types. */
    public File file() {
        switch (type) {
            case Local:
                return new File(context().getFilesDir(), path);
            case External:
                return new File(Environment.getExternalStorageDirectory(), path);
            default:
                return new File(path);
        }
    }

    public boolean exists() {
        switch (type) {
            case Internal:
                try (InputStream in = context().getAssets().open(path)) {
                    return true;
                } catch (IOException e) {
                    return false;
                }
            case Classpath:
                return FileHandle.class.getResource("/" + path) != null;
            default:
                return file().exists();
        }
    }

    public InputStream read() {
        try {
            switch (type) {
                case Internal:
                    return context().getAssets().open(path);
                case Classpath:
                    InputStream in = FileHandle.class.getResourceAsStream("/" + path);
                    if (in == null) throw new IOException("not on the classpath");
                    return in;
                default:
                    return new FileInputStream(file());
            }
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path + " (" + type + ")", e);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            return com.badlogic.gdx.utils.StreamUtils.copyStreamToByteArray(in);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public void writeString(String text, boolean append) {
        File target = file();
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(target, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Error writing file: " + path + " (" + type + ")", e);
        }
    }

    private static Context context() {
        return (Context) Gdx.app;
    }

    @Override
    public String toString() {
        return path;
    }
}
