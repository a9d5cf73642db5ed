/*
 * Fronts the app's dialogs and ad units for one Activity, posting each show call's work to that
 * activity's UI thread so callers on any thread can use it. Dialogs are built fresh on every call
 * and get the shared static enabled flag. The centre ad and the banner are kept in fields and
 * reused. The banner is created, shown and destroyed only inside UI-thread runnables, so those
 * steps run in the order they were posted. Both ads take their configuration from AdConfigCache
 * under the interstitial or banner position key.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import adunit.InterstitialAd;
import adunit.InterstitialAdImpl;
import placement.AdPosition;
import dialog.FlagChooserDialog;
import dialog.RateDialog;
import dialog.RecommendDialog;
import dialog.SplashDialog;

/**
 * centerAd holds the centre ad built from interPosKey. bannerAd holds the top or bottom ad built
 * from bannerPosKey.
 */
public class AdManager
{
    public Activity activity;
    public InterstitialAd centerAd, bannerAd;
    /**
     * Static, so one value is shared by every AdManager and passed to each dialog it builds.
     */
    public static boolean enabled = true;

    public AdManager(Activity activity)
    {
        this.activity = activity;
    }

    public void showLang(final FlagChooserDialog.OnFlagSelectedListener selectedListener)
    {
        activity.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                FlagChooserDialog dialog = new FlagChooserDialog(activity, enabled);
                dialog.show(selectedListener);
            }
        });
    }

    public void showRecommendDialog()
    {
        activity.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                RecommendDialog dialog = new RecommendDialog(activity, enabled);
                dialog.show();
            }
        });

    }

    public void showDialog(final int type)
    {
        activity.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                // Type 2 opens nothing. Type 0 shows the user agreement, 1 the privacy policy,
                // and 3 the service terms. Any other type builds the dialog without showing it.
                if (type != 2)
                {
                    SplashDialog dialog = new SplashDialog(activity, enabled);
                    if (type == 0)
                    {
                        dialog.showAgreement();
                    } else if (type == 1)
                    {
                        dialog.showPrivacyPolicy();
                    } else if (type == 2)
                    {
                        dialog.showServiceTerms();
                    } else if (type == 3)
                    {
                        dialog.showServiceTerms();
                    }
                }
            }
        });
    }


    public boolean hasRecommendApps()
    {
        return AdConfigCache.hasRecommendApps(activity);
    }


    public boolean shouldShowRate(Context context)
    {
        return AdConfigCache.shouldShowRate(context);
    }

    public void showRateDialog()
    {

        // Returns without showing anything when AdConfigCache reports no recommended apps, and
        // this check runs on the calling thread before anything is posted.
        if (!AdConfigCache.hasRecommendApps(activity))
        {
            return;
        }

        activity.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                RateDialog dialog = new RateDialog(activity, enabled);
                dialog.show();
            }
        });
    }

    public void exitApp()
    {
        // Must run before System.exit, since nothing after that call executes.
        MobclickAgent.onKillProcess(activity);
        System.exit(0);
    }

    public void showCenterFor(Activity act)
    {
        // The ad gate checks this manager's activity, not act.
        if (!AppUtils.shouldShowAd(activity))
        {
            return;
        }

        // A non-null act always replaces centerAd with an ad built for act, while a null act
        // reuses the existing ad. The ad is built on the calling thread and only shown on the UI
        // thread.
        if (centerAd == null || act != null)
            centerAd = new InterstitialAdImpl(act, AdConfigCache.getPositionConfig(activity,
                    AdConfigCache.interPosKey), AdConfigCache.getPositionAds(activity,
                    AdConfigCache.interPosKey));

        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Reads the field when the runnable runs, so a call that replaces centerAd before
                // then changes which ad is shown.
                centerAd.show(AdPosition.CENTER, "");
            }
        });
    }

    public void showCenter()
    {
        if (!AppUtils.shouldShowAd(activity))
        {
            return;
        }

        // Unlike showCenterFor, this always reuses an existing centerAd, even one built for
        // another activity.
        if (centerAd == null)
            centerAd = new InterstitialAdImpl(activity, AdConfigCache.getPositionConfig(activity,
                    AdConfigCache.interPosKey), AdConfigCache.getPositionAds(activity,
                    AdConfigCache.interPosKey));
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                centerAd.show(AdPosition.CENTER, "");
            }
        });
    }

    public void showBanner(final RelativeLayout layout, final boolean isBottom)
    {

        activity.runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                if (bannerAd == null)
                {
                    // Built lazily on the UI thread and reused until destroyBanner.
                    bannerAd = new InterstitialAdImpl(activity,
                            AdConfigCache.getPositionConfig(activity, AdConfigCache.bannerPosKey),
                            AdConfigCache.getPositionAds(activity, AdConfigCache.bannerPosKey));
                }
                // With a layout the banner is placed inside it, and otherwise show positions it.
                // In both cases isBottom picks CENTER_BOTTOM over CENTER_TOP.
                if (layout != null)
                {
                    bannerAd.showIn(layout, isBottom ? AdPosition.CENTER_BOTTOM : AdPosition.CENTER_TOP, "");
                    return;
                }
                bannerAd.show(isBottom ? AdPosition.CENTER_BOTTOM : AdPosition.CENTER_TOP, "");
            }
        });

    }


    public void destroyBanner()
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (bannerAd != null)
                {
                    bannerAd.onDestroy();
                    // Clearing the field makes the next showBanner build a new ad and makes
                    // getLoadedCount return zero.
                    bannerAd = null;
                }
            }
        });
    }

    /**
     * The height of a standard 50 dp centerAd, in pixels.
     */
    public int getBannerHeight()
    {
        // Scales 50 dp by screen density and rounds it: density 2.0 gives 100 px, and 0.75 gives
        // 37.5, rounded to 38.
        return Math.round(50 * activity.getResources().getDisplayMetrics().density);
    }

    public int getLoadedCount()
    {
        // Zero whenever no ad exists, including right after destroyBanner has run.
        if (bannerAd != null)
        {
            // Reads bannerAd on the calling thread while showBanner and destroyBanner change it on
            // the UI thread, so a change that was just posted may not be seen yet.
            return bannerAd.getCount();
        }
        return 0;
    }

}
