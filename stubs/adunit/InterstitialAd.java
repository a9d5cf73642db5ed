/*
 * Stand-in for the ad network's ad unit, which no public registry serves. No ad is shown.
 */
package adunit;

import android.widget.RelativeLayout;

import placement.AdPosition;

/**
 * The ad-unit calls the stub implementation answers: showing, showing inside a layout, destroying,
 * and the shown count.
 */
public interface InterstitialAd {
    void show(AdPosition position, String tag);

    void showIn(RelativeLayout layout, AdPosition position, String tag);

    void onDestroy();

    int getCount();
}
