/*
 * Stand-in for the ad network's placement names, which no public registry serves.
 */
package placement;

/**
 * Only three placements exist here.
 */
public enum AdPosition {
    CENTER,
    CENTER_TOP,
    CENTER_BOTTOM
}
