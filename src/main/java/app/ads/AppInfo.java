/*
 * Plain data: the shown name, the store package, and the cover image to load.
 */
package app.ads;

/**
 * An app of the recommended list in the configuration.
 */
public class AppInfo {
    public String name;
    public String pkg;
    public String cover;
}
