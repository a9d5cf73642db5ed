/*
 * Base for OkHttp response handlers: subclasses turn a Response into T and receive either the
 * result or the error, together with a caller-supplied id.
 */
package app.net;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ResponseCallback<T>
{

    /**
     * Ignores every outcome and parses to null.
     */
    public static ResponseCallback NO_OP = new ResponseCallback()
    {
        @Override
        public Object parseResponse(Response response, int id)
        {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id)
        {

        }

        @Override
        public void onSuccess(Object response, int id)
        {

        }
    };

    public abstract void onError(Call call, Exception e, int id);


    /**
     * By default any OkHttp successful status, 200 to 299, counts as success.
     */
    public boolean isSuccessful(Response response, int id)
    {
        return response.isSuccessful();
    }

    public abstract void onSuccess(T response, int id);

    public abstract T parseResponse(Response response, int id);
}
