package com.appbox.retrofithttp;

import com.appbox.retrofithttp.request.PostRequest;

import java.net.URI;

/**
 * Stand-in for the appbox HTTP client (not served): a real HTTP client on HttpURLConnection. A POST
 * sends its params form-encoded on a background thread and hands the answer to the callback on
 * the main thread. setBaseUrl points every request at another server (the backend stand-in on this
 * machine), keeping the path of the URL the app wrote.
 */
public class RetrofitHttpManager {

    private static volatile String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static String resolve(String url) {
        String base = baseUrl;
        if (base == null) {
            return url;
        }
        URI uri = URI.create(url);
        return base + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /**
     * True when no request is waiting for its answer; the callbacks of those answered are queued
     * on the main thread.
     */
    public static boolean isIdle() {
        return PostRequest.pending.get() == 0;
    }
}
