/*
 * Stand-in for the ad network's ad unit, which no public registry serves. It shows no ad: it
 * only counts the times it was asked to show one, until it is destroyed.
 */
package adunit;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import java.util.Map;

import listener.InitListener;
import placement.AdPosition;

/**
 * Never displays an ad: show and showIn only raise count until onDestroy, initAds only raises a
 * static counter, and the listener is never called.
 */
public class InterstitialAdImpl implements InterstitialAd {
    public final Activity activity;
    public final Map positionConfig;
    public final Map platformConfig;
    public int count;
    public boolean destroyed;
    /** How many times the ad network was set up, for a test to read. */
    public static int initCount;

    public InterstitialAdImpl(Activity activity, Map positionConfig, Map platformConfig) {
        this.activity = activity;
        this.positionConfig = positionConfig;
        this.platformConfig = platformConfig;
    }

    public static void initAds(Context context, Map adsConfig, InitListener listener) {
        initCount++;
    }

    @Override
    public void show(AdPosition position, String tag) {
        if (!destroyed) {
            count++;
        }
    }

    @Override
    public void showIn(RelativeLayout layout, AdPosition position, String tag) {
        show(position, tag);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
    }

    @Override
    public int getCount() {
        return count;
    }
}
