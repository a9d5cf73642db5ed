package com.evlelor.tech.kids_brain_trainer.lib;

import android.view.View;

import helpers.LayoutCleaner;

/**
 * Removes a balloon that finished its flight without being popped.
 */
public class BalloonTimeoutRunnable implements Runnable
{
    public final BalloonSpawner owner;
    public final View balloonView;

    public BalloonTimeoutRunnable(BalloonSpawner balloonspawner, View view)
    {
        owner = balloonspawner;
        balloonView = view;
    }

    @Override
    public void run()
    {
        if (!owner.isPoped[owner.index])
        {
            LayoutCleaner.removeFromParent(balloonView);
        }
    }
}
