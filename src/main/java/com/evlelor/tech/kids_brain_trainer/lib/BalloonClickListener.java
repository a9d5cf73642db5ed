/*
 * Pops a reward balloon on tap: plays the pop, hides the view, stops its rise, marks it popped in
 * the array shared with its BalloonTimeoutRunnable and removes it. When the tapped balloon is the
 * one carrying a sticker, it also plays a success sound and, if lastOfLevel says that sticker is
 * the newest, records the unlock and paints it into the gift grid.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.ImageView;

import com.evlelor.edu.lib.R;

import helpers.LayoutCleaner;

import app.game.AnimationHelper;

public class BalloonClickListener implements android.view.View.OnClickListener
{
    public final BalloonSpawner owner;
    public final AnimatorSet animator;

    public BalloonClickListener(
            BalloonSpawner owner,
            AnimatorSet animator)
    {
        this.owner = owner;
        this.animator = animator;
    }

    @Override
    public void onClick(View view)
    {
        owner.screen.soundPlayer.playSound(R.raw.balloon_pop);
        view.setVisibility(View.INVISIBLE);
        animator.cancel();
        LessonScreen screen = owner.screen;
        if (screen.selectedIndex == owner.index)
        {
            screen.soundPlayer.playSound(R.raw.success_playful_13);
            if (screen.lastOfLevel)
            {
                // The count is read before incrementing, so it is the index of the cell locked
                // until now, the same cell fillRewardRows stored in lastIconView; e.g. count 5
                // paints stickerImages[5], and at 16 nothing is painted.
                int count = screen.progress.getSurpriseCount(screen.lessonType);
                screen.progress.incrementSurpriseCount(screen.lessonType);
                Integer[] colors = screen.stickerImages;
                if (count < colors.length)
                {
                    ImageView lastIcon = screen.lastIconView;
                    if (lastIcon != null)
                    {
                        lastIcon.setBackgroundResource(colors[count]);
                        AnimationHelper.fadeView(screen.lastIconView, 1.0F, 0.5F, 500, 3, 0);
                    }
                }
            }
        }
        owner.isPopped[owner.index] = true;
        LayoutCleaner.removeFromParent(view);
    }
}
