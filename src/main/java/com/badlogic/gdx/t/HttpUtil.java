/*
 * Downloads the body of a URL with a blocking HTTP request and decodes it as text in the given
 * charset. The whole response is collected into one byte buffer before decoding, and each outcome,
 * success or failure, is logged through the libGDX application logger. Callers get the empty
 * string back when the status is not 200 or anything throws, so an empty result cannot be told
 * apart from an empty body.
 */
package com.badlogic.gdx.t;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.Gdx;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
    /**
     * The charset must be a name the JVM supports; an unknown one throws only at decoding, after
     * the download, and the catch turns that into an empty result.
     */
    public static String fetchText(String urlString, String charset) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        String result = "";

        BufferedInputStream inputStream = null;
        URL url = null;

        if (Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.iOS) {
            if (urlString != null && urlString.startsWith("http://")) {
                urlString = urlString.replace("http://", "https://");
            }
        }

        try {
            url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 10 seconds; a timeout throws, lands in the
            // catch and leaves the result empty.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);

            int responseCode = urlConnection.getResponseCode();
            // Any other status leaves result as the empty string, though the code is still logged
            // below.
            if (responseCode == 200) {
                inputStream = new BufferedInputStream(urlConnection.getInputStream());

                int readBytes = 0;
                byte[] bytes = new byte[1024 * 100]; // 100 KB read buffer
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                while (readBytes != -1) {
                    readBytes = inputStream.read(bytes);
                    if (readBytes > 0) {
                        body.write(bytes, 0, readBytes);
                    }
                }
                // Decoded once, so a multibyte character split across two reads stays whole.
                result = body.toString(charset);
            }

            Gdx.app.log("HttpUtil - getXMLContent -",url.toString() + ":" + responseCode);

        } catch(Exception e) {
            // url may still be null here when the URL constructor failed, hence
            // String.valueOf.
            Gdx.app.error("HttpUtil - getXMLContent -", String.valueOf(url), e);
        } finally {
            // must close
            try {
                if (inputStream != null) inputStream.close();
            } catch (Exception e) {}
        }
        return result;
    }
}
