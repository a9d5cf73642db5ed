/*
 * Second half of a blink cycle: calls AnimationHelper.blinkImage again with the same two images
 * and one fewer remaining cycle.
 */
package app.game;

public class BlinkStep implements Runnable {
    public final BlinkTask blinkTask;
    public BlinkStep(BlinkTask blinkTask){
        this.blinkTask = blinkTask;
    }
    @Override
    public void run() {
        blinkTask.animationHelper.blinkImage(blinkTask.view, blinkTask.imageA, blinkTask.imageB, blinkTask.delay, blinkTask.count - 1);
    }
}
