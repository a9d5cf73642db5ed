/*
 * Middle step of one blink cycle. blinkImage shows imageA and posts this task; run then switches
 * to imageB and, after the same delay, posts BlinkStep, which repeats with count minus one. With
 * count 2 the view shows A, B, A, B and stays on B.
 */
package app.game;

import android.os.Handler;
import android.widget.ImageView;

public class BlinkTask implements Runnable{
    public final AnimationHelper animationHelper;
    public final ImageView view;
    public final Integer imageB;
    public final Integer imageA;
    public final int delay;
    public final int count;
    public BlinkTask(AnimationHelper animationHelper, ImageView view, Integer imageB, Integer imageA, int delay, int count){
        this.animationHelper = animationHelper;
        this.view = view;
        this.imageB = imageB;
        this.imageA = imageA;
        this.delay = delay;
        this.count = count;
    }
    @Override
    public void run() {
        view.setImageResource(imageB);
        new Handler().postDelayed(new BlinkStep(this), delay);
    }
}
