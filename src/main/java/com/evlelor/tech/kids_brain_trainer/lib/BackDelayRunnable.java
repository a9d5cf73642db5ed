/*
 * Runs after the back tap's delay and passes a CloseAction for the owner's layout to
 * runAfterDelay, which clears the grid and layout and closes the lesson.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

public class BackDelayRunnable
    implements Runnable
{

    public final BackClickListener owner;

    public BackDelayRunnable(BackClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        LessonScreen screen = owner.screen;
        screen.runAfterDelay(screen.new CloseAction(owner.layout), 40);
    }
}
