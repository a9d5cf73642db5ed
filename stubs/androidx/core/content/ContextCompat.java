/*
 * Stand-in for androidx.core's ContextCompat (AndroidX is not on Maven Central): hands on to the
 * platform call.
 */
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Hands the id straight to Context.getDrawable.
 */
public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
