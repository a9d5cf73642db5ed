/*
 * Adapts a Callable to a click listener. Any exception the Callable throws is rethrown unchecked
 * with it as the cause, since onClick cannot throw checked exceptions.
 */
package helpers;

import android.view.View;

import java.util.concurrent.Callable;

/**
 * A click listener that runs the given Callable.
 */
public class CallableClickListener implements View.OnClickListener {
    public final Callable<Void> action;

    public CallableClickListener(Callable<Void> action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        try {
            action.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
