/* Stand-in for libGDX's StreamUtils: stream copying and quiet closing. */
package com.badlogic.gdx.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static byte[] copyStreamToByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = input.read(buffer)) != -1) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    public static String copyStreamToString(InputStream input, int estimatedSize) throws IOException {
        // Always UTF-8 here; libGDX's two-argument form decodes with the platform default charset.
        return new String(copyStreamToByteArray(input), StandardCharsets.UTF_8);
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
