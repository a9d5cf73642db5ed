/*
 * Helpers that find views by the drawable resource they display, send taps through the window, and
 * advance the paused Robolectric main looper. tap chains find, touch and idle, and touch itself
 * idles between its events, so every helper leaves queued UI work already run. exitStatusOf
 * briefly swaps the process-wide SecurityManager and always restores the previous one.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds views the way a player sees them, by the picture they show, and lets time pass.
 */
public class Views {

    public static int resourceOf(Drawable drawable) {
        // A null drawable gives 0, so views with no background or image can be compared without a
        // null check.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** Every view under root whose background or image was made from the drawable resId. */
    public static List<View> showing(View root, int resId) {
        List<View> found = new ArrayList<>();
        if (resourceOf(root.getBackground()) == resId
                || (root instanceof ImageView && resourceOf(((ImageView) root).getDrawable()) == resId)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(showing(group.getChildAt(i), resId));
            }
        }
        return found;
    }

    /**
     * This returns the first match in that depth-first order, so the outermost and earliest view
     * wins when several show the same drawable.
     */
    public static View find(View root, int resId) {
        List<View> found = showing(root, resId);
        if (found.isEmpty()) {
            throw new AssertionError("nothing shows drawable " + resId);
        }
        return found.get(0);
    }

    /** A finger pressed and lifted on the middle of what shows the drawable. */
    public static void tap(View root, int resId) {
        touch(find(root, resId));
        idle(1000);
    }

    /** A finger pressed and lifted on the middle of the view, sent through its window. */
    public static void touch(View target) {
        float[] at = middleOf(target);
        View root = target.getRootView();
        long down = SystemClock.uptimeMillis();
        // Both events share the same down time, so the views see one gesture. The 150 ms between
        // them runs posted work and stays well under the long-press timeout.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        idle(150);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0));
        idle(150);
    }

    public static float[] middleOf(View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // For example, a view at window position (40, 100) that is 200 by 80 gives (140, 140).
        return new float[] {at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f};
    }

    public static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs every task that falls due within
        // that span, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first view under root of the given class. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The status that the action passes to System.exit, which is stopped before it ends the run. */
    @SuppressWarnings("removal")
    public static int exitStatusOf(Runnable action) {
        class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }
        // The Exit thrown from checkExit stops System.exit before the JVM ends. checkPermission is
        // left empty, so every other check passes, including the later call that restores the old
        // manager.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.run();
            // An action that returns normally fails here. One that catches SecurityException
            // itself would swallow Exit and also land here.
            throw new AssertionError("no exit");
        } catch (Exit exit) {
            return exit.status;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
