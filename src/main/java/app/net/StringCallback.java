/*
 * Parses a response by reading its whole body as one string, and a read IOException is printed and
 * yields null.
 */
package app.net;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends ResponseCallback<String>
{
    @Override
    public String parseResponse(Response response, int id)
    {
        try
        {
            return response.body().string();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
