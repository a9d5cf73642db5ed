/*
 * Immutable value holder passed to RewardDialog. background and backButton are drawable resource
 * ids, frameDuration is each frame's time in milliseconds, and oneShot plays the animation once
 * instead of looping.
 */
package rewards;

/**
 * What a reward dialog shows: its background, its back button, and the sticker animation whose
 * frames are the drawables named framePrefix followed by 1, 2, 3 and so on.
 */
public class RewardParams {
    public final Integer background;
    public final Integer backButton;
    public final String framePrefix;
    public final int frameDuration;
    public final boolean oneShot;
    public final boolean lastAnimation;

    public RewardParams(Integer background, Integer backButton, String framePrefix, int frameDuration,
                        boolean oneShot, boolean lastAnimation) {
        this.background = background;
        this.backButton = backButton;
        this.framePrefix = framePrefix;
        this.frameDuration = frameDuration;
        this.oneShot = oneShot;
        this.lastAnimation = lastAnimation;
    }
}
