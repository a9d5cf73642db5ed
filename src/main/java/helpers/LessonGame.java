/*
 * Wraps the resources' display metrics to give the screen width and height in pixels, a padding
 * unit, and a dp-to-pixel conversion.
 */
package helpers;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics for laying out a screen in pixels.
 */
public class LessonGame {
    public final DisplayMetrics metrics;

    public LessonGame(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }

    /**
     * The padding unit of a layout: 1/36 of the screen width, 20 px on a 720 px screen.
     */
    public int getPadding() {
        return getScreenWidth() / 36;
    }

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 2 gives 3 px.
        return Math.round(dp * metrics.density);
    }
}
