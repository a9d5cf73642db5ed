/*
 * Hides the status and navigation bars by setting the full-screen window flag and immersive system
 * UI flags.
 */
package helpers;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Puts an activity's window back into full screen when it comes to the front again.
 */
public class ResumeTracker {

    public static void update(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout flags lay content out as if the bars were hidden, so it does not jump when a
        // swipe briefly shows them.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
