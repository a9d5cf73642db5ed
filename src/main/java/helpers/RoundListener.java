/*
 * A single callback with no arguments, which RewardDialog calls from its dismiss listener.
 */
package helpers;

/**
 * Told when a reward dialog that ends a round is closed.
 */
public interface RoundListener {
    void advanceLevel();
}
