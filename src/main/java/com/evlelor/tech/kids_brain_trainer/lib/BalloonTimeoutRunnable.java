/*
 * Removes a reward balloon that finished its rise untapped; a balloon whose isPopped entry is set
 * was already removed by its click listener, so it is skipped.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.view.View;

import helpers.LayoutCleaner;

public class BalloonTimeoutRunnable implements Runnable
{
    public final BalloonSpawner owner;
    public final View balloonView;

    public BalloonTimeoutRunnable(BalloonSpawner owner, View balloonView)
    {
        this.owner = owner;
        this.balloonView = balloonView;
    }

    @Override
    public void run()
    {
        if (!owner.isPopped[owner.index])
        {
            LayoutCleaner.removeFromParent(balloonView);
        }
    }
}
