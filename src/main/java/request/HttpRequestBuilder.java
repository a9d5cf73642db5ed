/*
 * Collects a URL and form parameters, builds an OkHttp POST call, and runs it asynchronously.
 * Results go through a ResponseCallback: success checking and parsing run on OkHttp's background
 * thread, and onSuccess or onError are posted to the main thread through a Handler.
 */
package request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import app.net.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds a POST of form parameters. The answer reaches the callback on the main thread.
 */
public class HttpRequestBuilder {
    public final OkHttpClient client;
    public String url;
    public Map<String, String> params;

    public HttpRequestBuilder(OkHttpClient client) {
        this.client = client;
    }

    public HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        // With no parameters the body is an empty form, still sent as a POST.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return new RequestCall(client.newCall(new Request.Builder().url(url).post(form.build()).build()));
    }

    public static class RequestCall {
        public final Call call;
        /**
         * Bound to the main looper, so it posts to the main thread whichever thread builds the
         * call.
         */
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        public RequestCall(Call call) {
            this.call = call;
        }

        public <T> void execute(final ResponseCallback<T> callback) {
            // Every callback of this call gets id 0.
            final int id = 0;
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, id);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        // A response the callback rejects becomes an IOException carrying its
                        // code, for example HTTP 500. It then takes the same path as a network
                        // failure.
                        if (!callback.isSuccessful(response, id)) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // Parsing runs on the background thread before the response is closed
                        // below, so the body must be read here and not in onSuccess.
                        final T result = callback.parseResponse(response, id);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result, id);
                            }
                        });
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
