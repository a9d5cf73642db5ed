/*
 * Sets up the shared OkHttp client and sends POST requests whose string responses go to a
 * ResultCallback. init must run first: it stores appContext, which isNetworkAvailable and the
 * pre-API-14 branch of isProxySet read, and gives the client to HttpManager. postRequest strips
 * empty entries from the caller's map. It then sends nothing when the URL is empty, a proxy is set
 * or no network is connected. The three removal helpers share removeIfEmpty to decide what counts
 * as empty.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.net.StringCallback;
import http.HttpManager;
import interceptor.LogInterceptor;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import request.HttpRequestBuilder;
import ssl.SslUtils;

public class NetworkHelper {
    public static Context appContext;

    public static void init(Context context) {
        appContext = context;
        SslUtils.SslConfig config = SslUtils.createSslConfig(null, null, null);
        // Connect and read timeouts are 10 seconds each. Hostname checks go to the platform's
        // default verifier.
        OkHttpClient httpClient = new OkHttpClient.Builder().
                connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new LogInterceptor("TAG"))
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                })
                .sslSocketFactory(config.socketFactory, config.trustManager)
                .build();
        HttpManager.initClient(httpClient);
    }


    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False both when there is no active network and when one exists but is not connected.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * @return whether an HTTP proxy is configured
     */
    public static boolean isProxySet() {
        boolean isIcsOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String host = null;
        int port = -1;
        if (isIcsOrLater) {
            host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing proxyPort property becomes -1, which counts as no proxy; a non-numeric
            // value makes parseInt throw.
            port = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            host = Proxy.getHost(appContext);
            port = Proxy.getPort(appContext);
        }
        // Needs both a non-empty host and a port.
        return !TextUtils.isEmpty(host) && port != -1;
    }

    public interface ResultCallback {
        void onResult(String response); //执行成功调用的返回
    }

    /**
     * paramsMap is changed in place. The callback is not called on any early return or on a
     * request error, so callers cannot count on a response.
     */
    public static void postRequest(String URL, Map<String, String> paramsMap, final ResultCallback callback) {
        if (TextUtils.isEmpty(URL)) return;

        removeEmptyEntries(paramsMap);
        if (isProxySet()) {
            return;
        }
        if (!isNetworkAvailable()) {
            return;
        }
        HttpRequestBuilder builder = HttpManager.post().url(URL);
        builder.params(paramsMap);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

            }

            @Override
            public void onSuccess(String response, int id) {
                if (callback != null) {
                    callback.onResult(response);
                }
            }
        });

    }


    /**
     * Uses toString, so any object whose text is empty counts, not only strings.
     */
    public static boolean isEmptyValue(Object o) {
        return (o == null || o.toString().length() == 0);
    }


    /**
     * Removes the current element through the iterator when obj is an empty string, collection,
     * map or object array, or null. Any other type, such as a number, is kept.
     */
    public static void removeIfEmpty(Object obj, Iterator<?> iterator) {
        if (obj instanceof String) {
            if (isEmptyValue((String) obj)) {
                iterator.remove();
            }
        } else if (obj instanceof Collection<?>) {
            Collection<?> cObj = (Collection<?>) obj;
            if (cObj == null || cObj.isEmpty()) {
                iterator.remove();
            }
        } else if (obj instanceof Map<?, ?>) {
            Map<?, ?> mObj = (Map<?, ?>) obj;
            if (mObj == null || mObj.isEmpty()) {
                iterator.remove();
            }
        } else if (obj instanceof Object[]) {
            Object[] oArray = (Object[]) obj;
            if (oArray == null || oArray.length <= 0) {
                iterator.remove();
            }
        } else if (obj == null) {
            iterator.remove();
        }
    }

    /**
     * Keys are checked first, then the values of the entries that remain.
     */
    public static void removeEmptyEntries(Map<?, ?> map) {
        removeEmptyKeys(map);
        removeEmptyValues(map);
    }

    public static void removeEmptyKeys(Map<?, ?> data) {
        final Iterator<?> iterator = data.keySet().iterator();

        while (iterator.hasNext()) {
            removeIfEmpty(iterator.next(), iterator);
        }
    }

    /**
     * Walks the keys and looks up each value. Removing through the key-set iterator drops the
     * whole entry, and is the only way to remove during this loop without a
     * ConcurrentModificationException.
     */
    public static void removeEmptyValues(Map<?, ?> data) {
        final Iterator<?> iterator = data.keySet().iterator();

        while (iterator.hasNext()) {
            removeIfEmpty(data.get(iterator.next()), iterator);
        }
    }
}
