/*
 * Handler that forwards each message to a callback held only weakly, so a queued message does not
 * keep the callback alive; once it is collected, messages are silently dropped.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler<T extends WeakHandler.MessageCallback> extends Handler {
    public final WeakReference<T> callbackRef;

    public WeakHandler(T callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MessageCallback callback = callbackRef.get();
        if(callback != null){
            callback.onMessage(this, msg);
        }
    }

    public static interface MessageCallback {

        void onMessage(WeakHandler sender, Message msg);
    }
}
