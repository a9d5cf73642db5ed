package app.game;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class AnimationHelper {

    /**
     * Animate an object using alpha transition
     *
     * @param objectToAnimate   this is the object to be animated
     * @param start the start level
     * @param end the end level
     * @param duration of the transition
     * @param repeat number of times to repeat the alpha transition
     * @param startDelay the amount of time to delay before starting the transition
     *
     */
    public static void fadeView(View objectToAnimate, float start, float end,
                         int duration, int repeat, int startDelay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(objectToAnimate,
                "alpha", start, end);
        anim.setStartDelay(startDelay);
        // With REVERSE, each repeat runs backwards, so repeat 1 goes start → end → start.
        anim.setRepeatCount(repeat);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * The four ints are the from and to X and Y pixel deltas of the four-argument
     * TranslateAnimation.
     */
    public static void slideView(View view,
                                 int fromXDelta,
                                 int toXDelta,
                                 int fromYDelta,
                                 int toYDelta, long duration, Animation.AnimationListener animationListener) {
        TranslateAnimation animate = new TranslateAnimation(
                fromXDelta,
                toXDelta,
                fromYDelta,
                toYDelta);
        animate.setDuration(duration);
        // Keeps the view drawn at its end offset; its layout position does not change.
        animate.setFillAfter(true);
        animate.setInterpolator(new AccelerateDecelerateInterpolator());
        if (animationListener != null) {
            animate.setAnimationListener(animationListener);
        }
        view.startAnimation(animate);
        // Made visible after the animation starts, so a hidden view appears as it slides.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Each cycle shows id1 and then id2, each for delay ms; for example, times 2 with 300 ms ends
     * after 1200 ms with id2 showing. times 0 does nothing.
     */
    public void blinkImage(ImageView imageView, final Integer id1, final Integer id2, final int delay, final int times) {
        if (times == 0) return;
        imageView.setImageResource(id1);
        new Handler().postDelayed(new BlinkTask(AnimationHelper.this, imageView, id2, id1, delay, times), delay);
    }

    public void applyAlpha(View view, float newValue) {
        // Start and end are the same, so with zero duration and fillAfter the alpha is held; the
        // view's own alpha property is not changed.
        Animation anim = new AlphaAnimation(newValue, newValue);
        anim.setDuration(0);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }
}
