/*
 * Two static helpers for detaching views; each does nothing on null or on a view of the wrong
 * kind.
 */
package helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Takes views off the screen: a single view out of its parent, or all the views of a layout.
 */
public class LayoutCleaner {

    public static void removeFromParent(View view) {
        // A view with a parent cannot be added elsewhere; null, or a parent that is not a
        // ViewGroup, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Removes the children of a layout. An AdapterView such as a GridView has no children of its
     * own to remove: its adapter supplies them, so it is left as it is.
     */
    public static void clear(View view) {
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ((ViewGroup) view).removeAllViews();
        }
    }
}
