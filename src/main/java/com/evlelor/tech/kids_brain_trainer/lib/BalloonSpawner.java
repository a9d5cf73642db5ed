/*
 * Spawns one balloon of a balloon reward when its Handler fires: adds it at the bottom of the
 * overlay, grows it from a tenth of its size, and animates it upward past the top of the screen.
 * The tap listener gets the AnimatorSet so it can stop the rise, and a BalloonTimeoutRunnable
 * posted just after the rise ends removes the balloon if no tap did. The isPopped array is shared
 * by every spawner of one reward and indexed by index.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import app.game.RandomUtil;
import app.game.ViewFactory;

public class BalloonSpawner implements Runnable {
    public final LessonScreen screen;
    public final int index;
    public final Activity activity;
    public final int balloonSize;
    public final int leftMargin;
    public final RelativeLayout layout;
    public final Integer balloonImage;
    public final boolean isPopped[];
    public final int height;

    public BalloonSpawner(
            LessonScreen screen,
            int index,
            Activity activity,
            int balloonSize,
            int leftMargin,
            RelativeLayout layout,
            Integer balloonImage,
            boolean isPopped[],
            int height)
    {
        this.screen = screen;
        this.index = index;
        this.activity = activity;
        this.balloonSize = balloonSize;
        this.leftMargin = leftMargin;
        this.layout = layout;
        this.balloonImage = balloonImage;
        this.isPopped = isPopped;
        this.height = height;
    }

    @Override
    public void run()
    {
        View balloonHolder;
        // Only the balloon at selectedIndex, and only while stickers remain to be won, gets a
        // container holding the balloon image, a sticker at two thirds of its size and the overlay
        // from balloonUpImages; pickStickerImage also sets lastOfLevel here for the click
        // listener.
        if (screen.isBalloonUnlocked(index))
        {
            RelativeLayout balloonLayout = new RelativeLayout(activity);
            balloonHolder = balloonLayout;
            RelativeLayout.LayoutParams balloonParams = new RelativeLayout.LayoutParams(balloonSize, balloonSize);
            balloonParams.setMargins(leftMargin, 0, 0, 0);
            balloonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layout.addView(balloonHolder, balloonParams);
            balloonHolder.setBackgroundResource(balloonImage);
            ViewFactory.createImageInRelative(screen.pickStickerImage(), balloonSize * 2 / 3, balloonLayout, 0, 0, 0, 0, RelativeLayout.CENTER_IN_PARENT, null);
            ViewFactory.createImageInRelative((Integer) LessonScreen.balloonUpImages.get(balloonImage), balloonSize, balloonLayout, 0, 0, 0, 0, RelativeLayout.CENTER_HORIZONTAL, null);
        } else
        {
            balloonHolder = ViewFactory.createImageInRelative(balloonImage, balloonSize, layout, leftMargin, 0, 0, 0, RelativeLayout.ALIGN_PARENT_BOTTOM, null);
        }
        // Cleared before the listener and timeout exist, so the timeout sees false unless a tap
        // happens.
        isPopped[index] = false;
        // The rise runs from 20% of the height below the resting spot to 110% above it, e.g.
        // height 1280: from 256 to -1408, past the top edge.
        int startPos = height * 2 / 10;
        int targetTop = -height * 11 / 10;
        boolean lucky = screen.rollLucky();
        ObjectAnimator.ofPropertyValuesHolder(balloonHolder,
                PropertyValuesHolder.ofFloat("scaleX", 0.1F, 1.0F),
                PropertyValuesHolder.ofFloat("scaleY", 0.1F, 1.0F)).setDuration(lucky ? 100L : 200L).start();

        // Rise time in ms: a draw of 80 gives 80 * 6000 / 100 = 4800, a draw of 100 gives 6000. A
        // lucky balloon also grows twice as fast and rises in 6 to 8 tenths of that time, e.g.
        // 6000 * 7 / 10 = 4200.
        long speed = RandomUtil.randomInRange(80, 100) * 6000L / 100L;
        if (lucky)
        {
            speed = speed * RandomUtil.randomInRange(6, 8) / 10L;
        }
        ObjectAnimator moveBalloon = ObjectAnimator.ofFloat(balloonHolder, "translationY", new float[] {
            startPos, targetTop
        });
        moveBalloon.setDuration(speed);
        AnimatorSet set = new AnimatorSet();
        set.play(moveBalloon);
        set.start();
        balloonHolder.setOnClickListener(new BalloonClickListener(this, set));
        // Fires 100 ms after the rise ends, when the balloon is above the screen.
        new Handler().postDelayed(new BalloonTimeoutRunnable(this, balloonHolder), speed + 100L);
    }
}
