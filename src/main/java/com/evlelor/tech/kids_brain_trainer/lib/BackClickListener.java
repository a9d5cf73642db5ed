/*
 * Handles a tap on the lesson screen's back control: plays a click, fades the tapped view toward
 * half opacity, and 160 ms later posts a BackDelayRunnable that closes the lesson.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import app.game.AnimationHelper;

public class BackClickListener implements android.view.View.OnClickListener {
    public final LessonScreen screen;
    public final RelativeLayout layout;

    public BackClickListener(LessonScreen screen, RelativeLayout layout)
    {
        this.screen = screen;
        this.layout = layout;
    }

    @Override
    public void onClick(View view)
    {
        screen.soundPlayer.playClick5();
        AnimationHelper.fadeView(view, 1.0F, 0.5F, 40, 4, 0);
        new Handler().postDelayed(new BackDelayRunnable(this),  160L);
    }
}
