/*
 * Lazily loads one JSON configuration into a static map and answers lookups from it: ad position
 * and platform entries, API-derived URLs, app lists and a rate-prompt flag. loadConfig is the
 * single entry point; it prefers a string saved in preferences under a version-specific key and
 * otherwise reads the bundled "config" asset, passing either through DecodeUtil before Gson parses
 * it. Every other getter calls loadConfig, so the first call pays the load cost and later calls
 * reuse cachedConfig until clearCache resets it. initSdk hands the "ads" section to
 * InterstitialAdImpl once privacy has been accepted.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.common.utils.R;
import com.google.gson.Gson;
import com.security.sdk.DecodeUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adunit.InterstitialAdImpl;

public class AdConfigCache {
    /**
     * Shared by all callers; null means not yet loaded or cleared, and it also stays null after a
     * failed load, so each later call retries the load.
     */
    public static HashMap<String, Object> cachedConfig = null;
    public static String splashPosKey= "splashPos";
    public static String bannerPosKey = "bannerPos";
    public static String interPosKey = "interPos";

    /**
     * True only when the position has an entry under ads.pos and that entry's platform value is
     * also a key under ads.ids; e.g. "splashPos" with platform "x" also needs ads.ids.x.
     */
    public static boolean hasAdPosition(Context context, String pos){
        Map posConfigMap = getPositionConfig(context, pos);
        if(posConfigMap != null){
            Map platformConfigMap = getPlatformConfig(context, posConfigMap);
            if(platformConfigMap != null){
                return true;
            }
        }
        return false;
    }

    /**
     * Forces the next loadConfig to reread preferences or the asset, for example after a newer
     * config string has been saved.
     */
    public static void clearCache(){
        cachedConfig = null;
    }

    /**
     * Reads posConfigMap.platform and uses it as a key into ads.ids; returns null if the config,
     * ads, ids, the platform key or the matching entry is absent.
     */
    public static Map getPlatformConfig(Context context, Map posConfigMap) {
        Map adsConfigMap;
        if(loadConfig(context) != null){
            adsConfigMap = (Map)loadConfig(context).get("ads");
        } else {
            adsConfigMap = null;
        }
        if(adsConfigMap != null && adsConfigMap.containsKey("ids")){
            Map idsMap = (Map)adsConfigMap.get("ids");
            if(posConfigMap != null && posConfigMap.containsKey("platform")
                    && idsMap != null && idsMap.containsKey(posConfigMap.get("platform"))){
                return (Map)idsMap.get(posConfigMap.get("platform"));
            }
        }
        return null;
    }

    /**
     * Chains getPositionConfig and getPlatformConfig; despite the parameter name, any position key
     * works, and null means either step found nothing.
     */
    public static Map getPositionAds(Context context, String splashPos) {
        Map posConfigMap = getPositionConfig(context, splashPos);
        if(posConfigMap != null){
            return getPlatformConfig(context, posConfigMap);
        }
        return null;
    }

    public static String getAgreementUrl(Context context) {
        Map paramsMap = AppUtils.buildParamsWithEncoding(context, "getagreement", true);
        // Builds apiUrl?data=<encoded params>; returns an empty string when no config could be
        // loaded.
        return loadConfig(context) != null ? ((String)loadConfig(context).get("apiUrl")) + "?data=" + ((String)paramsMap.get("data")) : "";
    }

    public static List getAppAds(Context context) {
        if(loadConfig(context) != null && loadConfig(context).get("appAds") != null){
            Gson gson = new Gson();
            // Gson round trip: the untyped parse leaves this value as a list of maps, so it is
            // serialized back to JSON and reparsed as AppInfo objects.
            return (List)gson.fromJson(gson.toJson(loadConfig(context).get("appAds")), new ArrayListType(AppInfo.class));
        }
        return new ArrayList();
    }

    public static int getVersionCode(Context context){
        // Stays -1 when the package lookup fails, which then shows up in the cache key.
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo != null ? packageInfo.versionCode : -1;
        } catch (PackageManager.NameNotFoundException ex){
            ex.printStackTrace();
        }
        return versionCode;
    }


    public static String getCacheKey(Context context){
        // Keying by version code means a config saved by an older build is not read after an
        // update; e.g. version 12 reads cache_config_12.
        return "cache_config_" + getVersionCode(context);
    }

    public static HashMap loadConfig(Context context) {
        if(cachedConfig == null) {
            // Any exception, such as a missing asset or a decode or parse failure, is swallowed,
            // leaving cachedConfig null so callers see no config.
            try {
                // A missing or empty preference value falls back to the bundled asset.
                String prefConfigData = PrefsUtil.getString(context, getCacheKey(context));
                String configData = TextUtils.isEmpty(prefConfigData) ? DecodeUtil.a(context, context.getAssets().open("config")) : DecodeUtil.b(context, prefConfigData);
                Gson gson = new Gson();
                // Parsing into a raw HashMap makes nested objects maps and lists, and Gson returns
                // numbers as Double.
                cachedConfig = gson.fromJson(configData, HashMap.class);
            } catch (Exception e) {}
        }

        return cachedConfig;
    }

    public static List getRecommendApps(Context context) {
        if(loadConfig(context) != null && loadConfig(context).get("rcmdApp") != null){
            Gson gson = new Gson();
            return (List)gson.fromJson(gson.toJson(loadConfig(context).get("rcmdApp")), new ArrayListType(AppInfo.class));
        }
        return new ArrayList();
    }

    /**
     * Returns ads.pos[pos], or null when any level of that path is missing.
     */
    public static Map getPositionConfig(Context context, String pos) {
        Map adsConfigMap;
        if(loadConfig(context) != null){
            adsConfigMap = (Map)loadConfig(context).get("ads");
        } else {
            adsConfigMap = null;
        }
        if(adsConfigMap != null && adsConfigMap.containsKey("pos")){
            Map posMap = (Map)adsConfigMap.get("pos");
            if(posMap != null && posMap.containsKey(pos)){
                return (Map)posMap.get(pos);
            }
        }
        return null;
    }

    public static String getPrivacyUrl(Context context) {
        Map paramsMap = AppUtils.buildParamsWithEncoding(context, "getprivacy", true);
        return loadConfig(context) != null ? ((String)loadConfig(context).get("apiUrl")) + "?data=" + ((String)paramsMap.get("data")) : "";
    }

    public static String getApiUrl(Context context) {
        return loadConfig(context) != null ? ((String)loadConfig(context).get("apiUrl")) : "";
    }

    public static void initSdk(Context context,final listener.InitListener listener) {
        int umKey = R.string.umKey;
        // Pre-initialisation always runs; full analytics init and ad setup below wait until the
        // privacy agreement is accepted.
        UMConfigure.preInit(context, context.getString(umKey), AppUtils.getChannel(context));
        if(AppUtils.isPrivacyAccepted(context)){
            UMConfigure.init(context, context.getString(umKey), AppUtils.getChannel(context), 1, "");
            if(loadConfig(context) != null){
                InterstitialAdImpl.initAds(context, (Map)loadConfig(context).get("ads"),listener);
            }
        }
    }

    public static boolean hasRecommendApps(Context context){
        if(loadConfig(context) != null && loadConfig(context).get("rcmdApp") != null){
            Gson gson = new Gson();
            // Same round trip as getRecommendApps; true only when the list parses to at least one
            // entry.
            List<AppInfo> ads = (List<AppInfo>)gson.fromJson(gson.toJson(loadConfig(context).get("rcmdApp")), new ArrayListType(AppInfo.class));
            if(ads != null && ads.size() > 0){
                return true;
            }
        }
        return false;
    }

    public static boolean shouldShowRate(Context context){
        // Looks in the "option" section, which may be absent even when the config loaded.
        Map optionMap = loadConfig(context) != null ? (Map)loadConfig(context).get("option") : null;
        // Defaults to false when the config, option or showRate is absent.
        return optionMap != null && optionMap.containsKey("showRate") ? (boolean)optionMap.get("showRate") : false;
    }
}
