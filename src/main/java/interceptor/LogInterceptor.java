/*
 * OkHttp interceptor that writes two debug lines per call under the given tag: one before the
 * request goes on, and one with the code and elapsed time.
 */
package interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call's method, address, answer code and time.
 */
public class LogInterceptor implements Interceptor {
    public final String tag;

    public LogInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 give whole ms: 250,400,000 ns logs 250 ms. If proceed
        // throws, only the first line is written.
        Log.d(tag, response.code() + " " + request.url() + " in "
                + (System.nanoTime() - start) / 1000000 + " ms");
        return response;
    }
}
