/*
 * Static helpers for the ad code: they build request parameters, limit how often ads are shown,
 * and make toasts. buildParams collects the package name, version code, channel, a device id (sent
 * only after acceptPrivacy), type and content, and turns them into a query string. It passes that
 * string through DecodeUtil.c and returns a map holding only that result, under "data".
 * shouldShowAd keeps a daily counter and a last-show time in PrefsUtil, and uses isSameDay,
 * getDayIndex and randomInt to decide. showToast and makeToast inflate a custom layout with a
 * nine-patch frame, which can be tinted.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.common.utils.R;
import com.security.sdk.DecodeUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

public class AppUtils {
    /**
     * Produces "?k1=v1&k2=v2", with keys and values percent-encoded by Uri.Builder. Entries with
     * null values are skipped, and the pairs follow the map's iteration order.
     */
    public static String buildQueryString(Map<String, Object> params) {
        Uri.Builder builder = Uri.EMPTY.buildUpon();

        for (Map.Entry<String, Object> param: params.entrySet()) {
            if (param.getValue() != null)
                builder.appendQueryParameter(param.getKey(), param.getValue().toString());
        }

        return builder.build().toString();
    }

    /**
     * Returns -1 when the package lookup throws or gives no PackageInfo.
     */
    public static int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo == null ? versionCode : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns the manifest's CHANNEL meta-data string. The initial default survives only when the
     * package lookup throws.
     */
    public static String getChannel(Context context) {
        String channel = "google";// 默认是google
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * Same as buildParams with empty content and no URL-escaping.
     */
    public static Map buildDefaultParams(Context context, String type) {
        return buildParams(context, type, "", false);
    }

    /**
     * The returned map holds a single "data" entry; every other field is only an input to the
     * string stored there. When escape is true the value is URL-encoded as UTF-8, for callers that
     * put it straight into a URL. If encoding throws, the unescaped value is kept.
     */
    public static Map buildParams(Context context, String type, String extra, boolean escape) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pkg", context.getPackageName());
        map.put("ver", getVersionCode(context) + "");
        map.put("channel", AppUtils.getChannel(context));

        // The real device id is sent only after acceptPrivacy has stored the flag; until then a
        // fixed value takes its place.
        if (isPrivacyAccepted(context)) {
            map.put("uuid", DeviceUtils.getUuid(context));
        } else {
            map.put("uuid", "900712");
        }
        map.put("type", type);
        map.put("content", extra);


        // build the query params;
        // remove leading '?' and pass them through DecodeUtil
        String queryParams = buildQueryString(map).substring(1);
        // The same map instance becomes the return value, so it is emptied before "data" is added.
        map.clear();
        String encryptParams = DecodeUtil.c(context, queryParams);
        if (escape) {
            try {
                encryptParams = URLEncoder.encode(encryptParams, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        map.put("data", encryptParams);
        return map;
    }

    /**
     * Like buildDefaultParams, but the caller chooses whether to URL-escape.
     */
    public static Map buildParamsWithEncoding(Context context, String type, boolean escape) {
        return buildParams(context, type, "", escape);
    }

    /**
     * Reads the flag written by acceptPrivacy; returns false until it is set.
     */
    public static boolean isPrivacyAccepted(Context context) {
        return PrefsUtil.getBoolean(context, "pref_privacy", false);
    }

    /**
     * A frameColor of -1 selects the untinted frame, and Color.WHITE is also -1 as an int, so a
     * white tint cannot be asked for. The toast starts with empty text and then gets the inflated
     * view, so message and textColor go to the layout's text view. The icon is always hidden.
     */
    public static Toast makeToast(Context context, String message, int length, int textColor, int frameColor) {
        Toast toast = Toast.makeText(context, "", length);
        View toastView = View.inflate(context, R.layout.toast_layout, null);

        ImageView toastIcon = toastView.findViewById(R.id.toast_icon);
        TextView toastText = toastView.findViewById(R.id.toast_text);

        if (frameColor != -1)
            toastView.setBackground(getTintedToastBackground(context, frameColor));
        else
            toastView.setBackground(getToastBackground(context));

        toastIcon.setVisibility(View.GONE);

        toastText.setText(message);
        toastText.setTextColor(textColor);

        toast.setView(toastView);
        return toast;
    }

    public static NinePatchDrawable getToastBackground(Context context) {
        return (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.toast_frame);
    }

    /**
     * SRC_IN keeps the nine-patch's shape and alpha but replaces its colour with tintColor.
     */
    public static NinePatchDrawable getTintedToastBackground(Context context, int tintColor) {
        NinePatchDrawable drawable = getToastBackground(context);
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * The guard rejects any pair 24 hours or more apart before comparing local day indexes.
     * Example in UTC: 23:00 and 01:00 the next day are 2 hours apart and pass the guard. Their day
     * indexes still differ by one, so the result is false.
     */
    public static boolean isSameDay(long a, long b, TimeZone timeZone) {
        if (a - b < 24 * 60 * 60 * 1000 && a - b > -24 * 60 * 60 * 1000) {
            return getDayIndex(a, timeZone) == getDayIndex(b, timeZone);
        } else
            return false;
    }

    /**
     * Decides whether to show an ad and records the showing when it returns true. First the daily
     * count is reset if the stored AD_TIME is not the same day as now; a first run, with AD_TIME
     * 0, always resets. Then it needs fewer than 30 ads today, a random pass, and at least three
     * minutes since LAST_AD_TIME. A random pass blocked only by the three-minute gap returns false
     * and updates nothing.
     */
    public static boolean shouldShowAd(Context context) {
        final long curTime = System.currentTimeMillis();
        long adTime = PrefsUtil.getLong(context, "AD_TIME", 0);
        if (!isSameDay(curTime, adTime, TimeZone.getDefault())) {
            // AD_TIME becomes the moment of this reset, so the next day check compares against it.
            PrefsUtil.putLong(context, "AD_TIME", curTime);
            PrefsUtil.putInt(context, "AD_COUNT", 0);
        }
        int adCount = PrefsUtil.getInt(context, "AD_COUNT", 0);
        boolean bCount = adCount < 30;//一天最多展示30个广告
        // randomInt includes both ends, giving 101 values; 66 to 100 pass, which is 35 of 101.
        int rand = randomInt(0, 100);
        if (bCount && rand > 65) {//约35%的概率
            long lastAdTime = PrefsUtil.getLong(context, "LAST_AD_TIME", 0);
            long timeDiffMillis = curTime - lastAdTime;
            boolean bTime = timeDiffMillis < 1000 * 60 * 3;//间隔3分钟
            if (bTime) return false;

            PrefsUtil.putLong(context, "LAST_AD_TIME", curTime);
            PrefsUtil.putInt(context, "AD_COUNT", ++adCount);
            return true;
        }

        return false;
    }

    /**
     * Shifts UTC milliseconds by the zone's offset at that instant, daylight saving included, then
     * divides by the length of a day. Example: an offset of +8 hours (28,800,000 ms) and a time of
     * 57,600,000 (16:00 UTC on day 0) give 86,400,000 / 86,400,000, which is local day 1.
     */
    public static long getDayIndex(long time, TimeZone timeZone) {
        final int offset = timeZone.getOffset(time);
        return (time + offset) / (24 * 60 * 60 * 1000);
    }

    /**
     * Returns a value from "from" to "to" inclusive, in either argument order. Example:
     * randomInt(0, 100) has range 101 and gives results 0 to 100.
     */
    public static int randomInt(int from, int to) {
        int min = Math.min(from, to);
        int range = Math.max(from, to) - min + 1;
        int num = Math.abs(new Random().nextInt()) % range;
        return min + num;
    }

    /**
     * Lets buildParams send the real device id from now on.
     */
    public static void acceptPrivacy(Context context) {
        PrefsUtil.putBoolean(context, "pref_privacy", true);
    }

    /**
     * 显示Toast
     */
    public static void showToast(Context context, String text) {

        // White text on the untinted frame, shown for the short duration.
        Toast toast =    makeToast(context, text, Toast.LENGTH_SHORT, Color.WHITE, -1);

        toast.show();
    }
}
