/*
 * Static holder of one shared OkHttp client. initClient must run before post, because each builder
 * takes the client set at the time it is made.
 */
package http;

import okhttp3.OkHttpClient;
import request.HttpRequestBuilder;

/**
 * Holds the OkHttp client that every request is sent with.
 */
public class HttpManager {
    public static OkHttpClient client;

    public static void initClient(OkHttpClient httpClient) {
        client = httpClient;
    }

    public static HttpRequestBuilder post() {
        return new HttpRequestBuilder(client);
    }
}
