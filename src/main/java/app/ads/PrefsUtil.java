/*
 * Reads and writes typed values in one preference file, "_preferences", which holds the privacy
 * flag and the ad counters used by AppUtils. Every put uses commit, which writes synchronously and
 * returns whether it succeeded. getString returns an empty string for a missing key.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsUtil {

    public static boolean putString(Context context, String key, String value) {
        return getPrefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static boolean putLong(Context context, String key, long value) {
        return getPrefs(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }


    public static boolean putBoolean(Context context, String key, boolean value) {
        return getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return getPrefs(context).edit().putInt(key, value).commit();
    }


    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    /**
     * From API 11 the file is opened with MODE_MULTI_PROCESS as well, so other processes of the
     * app re-read it when they fetch it; earlier versions open it as private only.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            return context.getSharedPreferences("_preferences", Context.MODE_PRIVATE
                    | Context.MODE_MULTI_PROCESS);
        } else {
            return context.getSharedPreferences("_preferences", Context.MODE_PRIVATE);
        }
    }

}
