/* Stand-in for libGDX's Net (the type of Gdx.net): real HTTP with HttpURLConnection, off the main thread. */
package com.badlogic.gdx;

import com.badlogic.gdx.utils.StreamUtils;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Net {
    public static class HttpRequest {
        private String url, method = "GET";
        private int timeOut;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setTimeOut(int timeOut) {
            this.timeOut = timeOut;
        }
    }

    public static class HttpResponse {
        private final int status;
        private final String body;

        HttpResponse(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public int getStatusCode() {
            return status;
        }

        public String getResultAsString() {
            return body;
        }
    }

    public interface HttpResponseListener {
        void handleHttpResponse(HttpResponse response);

        void failed(Throwable t);
    }

    public void sendHttpRequest(final HttpRequest request, final HttpResponseListener listener) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setRequestMethod(request.method);
                connection.setConnectTimeout(request.timeOut);
                connection.setReadTimeout(request.timeOut);
                int status = connection.getResponseCode();
                String body;
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    body = in == null ? "" : StreamUtils.copyStreamToString(in, 0);
                }
                listener.handleHttpResponse(new HttpResponse(status, body));
            } catch (IOException | RuntimeException e) {
                listener.failed(e);
            }
        }, "Net").start();
    }
}
