/*
 * Stand-in for the ad network's start-up listener, which no public registry serves.
 */
package listener;

/**
 * No callback methods are declared.
 */
public interface InitListener {
}
