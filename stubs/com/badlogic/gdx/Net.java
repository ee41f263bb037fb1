/* Stand-in for libGDX's Net (the type of Gdx.net): real HTTP with HttpURLConnection, off the main thread. */
package com.badlogic.gdx;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class Net {
    public static class HttpRequest {
        private String url, method = "GET";
        private int timeOut;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setTimeOut(int timeOut) {
            this.timeOut = timeOut;
        }
    }

    public static class HttpResponse {
        HttpResponse() {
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
                // The status is read and dropped: the listener gets an HttpResponse with no status
                // or body, unlike libGDX's, which gives both.
                connection.getResponseCode();
                listener.handleHttpResponse(new HttpResponse());
            } catch (IOException | RuntimeException e) {
                listener.failed(e);
            }
        }, "Net").start();
    }
}
