package app.game;

/**
 * Kept by the level screen for the grid it builds.
 */
public class GridHelper {
}
