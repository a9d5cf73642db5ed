/*
 * Rotates promotional cover images for a fixed list of apps. Each createView draws one app at
 * random, weighted toward apps that have not been clicked and are not installed, and returns a
 * layout holding its cover. Clicking the cover opens the app's market page, stores a shown flag
 * for the app in shared preferences and recomputes the weights. Once every app is either shown or
 * installed, the flags are cleared and the rotation starts over. The apps list, the weights array
 * and selectedApp are shared by all these steps.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppAdLayout
{


    public int width;

    public int height;
    public AppInfo selectedApp = null;
    /**
     * Holds Pair<AppInfo, Integer> entries, where the second value is the app's position in the
     * AdConfigCache list. The raw type is why the casts below are needed.
     */
    public ArrayList apps = new ArrayList();

    public Integer[] weights;
    public Context context;

    public AppAdLayout(Context context, int width, int height)
    {
        List<AppInfo> appInfos = AdConfigCache.getAppAds(context);

        for (int i = 0; i < appInfos.size(); i++)
        {
            AppInfo appInfo = appInfos.get(i);

            apps.add(Pair.create(appInfo, i));
        }

        this.width = width;
        this.height = height;
        this.context = context;

        // Sized once here, and apps never changes afterwards, so weights stays aligned with apps
        // by index.
        weights = new Integer[apps.size()];

        recomputeWeights();
    }

    public boolean isShown(String name)
    {
        SharedPreferences prefs = context.getSharedPreferences("forqan_pref",
                Context.MODE_PRIVATE);

        return prefs.getBoolean(getPrefKey(name), false);
    }

    public boolean isInstalled(String packageName)
    {
        try
        {
            // NameNotFoundException is the only signal used for a package that is not installed.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public final boolean allAppsShown()
    {
        for (Object object : apps)
        {
            Pair<AppInfo, Integer> pair = (Pair<AppInfo, Integer>) object;
            AppInfo info = pair.first;

            // An app that is neither shown nor installed is still pending
            if (!(isShown(info.name) || isInstalled(info.pkg)))
            {
                return false;
            }
        }

        // Also true for an empty list.
        return true;
    }


    public final String getPrefKey(String appName)
    {
        return appName + "_add_show";
    }


    public void resetApp(String appName)
    {
        SharedPreferences prefs = context.getSharedPreferences("forqan_pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(getPrefKey(appName), false);
        // commit writes synchronously, so the flag is stored before recomputeWeights reads it
        // back.
        editor.commit();
    }

    public final void resetAll()
    {
        for (Object object : apps)
        {
            Pair<AppInfo, Integer> pair = (Pair<AppInfo, Integer>) object;
            AppInfo info = pair.first;

            resetApp(info.name);

        }
    }

    public void markShown(String appName)
    {
        SharedPreferences prefs = context.getSharedPreferences("forqan_pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(getPrefKey(appName), true);
        editor.commit();
    }

    public void recomputeWeights()
    {
        // The reset runs first, so once every app is done all flags are cleared and the
        // uninstalled apps become eligible again. Installed apps stay at weight zero.
        if (allAppsShown())
            resetAll();


        for (int i = 0; i < apps.size(); i++)
        {
            Pair<AppInfo, Integer> pair = (Pair<AppInfo, Integer>) apps.get(i);

            AppInfo info = pair.first;

            int w = 0;


            if (!(isShown(info.name) || isInstalled(info.pkg)))
            {
                // Weight grows with list position. Pending apps at indexes 0, 1 and 2 get 0, 100
                // and 200, so index 0 never wins the range draw and is picked only by the
                // fallback.
                w = (100 * pair.second);
            }

            weights[i] = w;
        }
    }

    public final int getTotalWeight()
    {
        int totalWeight = 0;
        for (int w : weights)
        {
            totalWeight += w;
        }

        return totalWeight;
    }

    public final int randomInRange(int min, int max)
    {
        int mn = Math.min(min, max);
        int mx = Math.max(min, max);

        Random rand = new Random();
        // Both ends are inclusive: min 0 and max 300 give modulo 301, so values run from 0 to 300.
        int val = Math.abs(rand.nextInt()) % (mx - mn + 1) + mn;

        return val;
    }

    public static Context getContext(AppAdLayout appAdLayout)
    {
        return appAdLayout.context;
    }

    public static AppInfo getSelectedApp(AppAdLayout appAdLayout)
    {
        return appAdLayout.selectedApp;
    }

    public RelativeLayout createView()
    {

        int overallWeight = getTotalWeight();
        // rand may equal the total, and no range below contains that value.
        int rand = randomInRange(0, overallWeight);

        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        selectedApp = null;

        // Pick the app whose cumulative weight range contains rand
        int s = 0;
        int e = 0;
        for (int i = 0; i < weights.length; i++)

        {
            s = e;
            e = s + weights[i];

            // Each app owns the range [s, e). With weights 0, 100 and 200, rand 150 skips the
            // empty first range, fails 150 < 100, and then selects index 2.
            if (rand < e)
            {
                Pair<AppInfo, Integer> pair = (Pair<AppInfo, Integer>) apps.get(i);

                selectedApp = pair.first;
                break;
            }
        }

        // Reached when rand equals the total or every weight is zero, for example when all apps
        // are installed. An empty list leaves selectedApp null and returns a blank layout.
        if (selectedApp == null && apps.size() > 0)
        {
            //  If not selected select the first one.
            Pair<AppInfo, Integer> pair = (Pair<AppInfo, Integer>) apps.get(0);
            selectedApp = pair.first;
        }


        if (selectedApp != null)
        {
            ImageView coverImage = new ImageView(context);

            Glide.with(context).load(selectedApp.cover)
                    .into(coverImage);


            RelativeLayout.LayoutParams newLp = new RelativeLayout.LayoutParams(width, height);


            coverImage.setLayoutParams(newLp);

            coverImage.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // Reads selectedApp at click time through the static accessors, so after a
                    // later createView the click acts on the newer pick.
                    AppMarketUtil.openMarket(getContext(AppAdLayout.this),
                            getSelectedApp(AppAdLayout.this).pkg);

                    markShown(getSelectedApp(AppAdLayout.this).name);

                    // Recomputing after markShown gives this app weight zero for the next
                    // createView.
                    recomputeWeights();
                }
            });
            mainLayout.addView(coverImage);


            int w = width * 70 / 100;
            int h = w * 250 / 646;

            int x = (width - w) / 2;
        }

        return mainLayout;
    }
}
