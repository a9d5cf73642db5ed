package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AppMarketUtil {
    /**
     * The boolean result of launchMarket is discarded here.
     */
    public static void openMarket(Context context, String packageName){
        if(TextUtils.isEmpty(packageName)){
            return;
        }
        launchMarket(context, packageName);
    }

    public static boolean launchMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            Map<String, String> view = new HashMap<>();
            // Order matters: only the first installed store in this chain receives the intent,
            // even if several are installed.
            if (isPackageInstalled(context, "com.oppo.market")) {
                view.put("market", "oppo");
                intent.setPackage("com.oppo.market");
            } else if (isPackageInstalled(context, "com.bbk.appstore")) {
                view.put("market", "vivo");
                intent.setPackage("com.bbk.appstore");
            } else if (isPackageInstalled(context, "com.huawei.appmarket")) {
                view.put("market", "huawei");
                intent.setPackage("com.huawei.appmarket");
            } else if (isPackageInstalled(context, "com.xiaomi.market")) {
                view.put("market", "xiaomi");
                intent.setPackage("com.xiaomi.market");
            } else if (isPackageInstalled(context, "com.lenovo.leos.appstore")) {
                view.put("market", "lenovo");
                intent.setPackage("com.lenovo.leos.appstore");
            } else if (isPackageInstalled(context, "com.letv.app.appstore")) {
                view.put("market", "letv");
                intent.setPackage("com.letv.app.appstore");
            } else if (isPackageInstalled(context, "com.gionee.aora.market")) {
                view.put("market", "jinli");
                intent.setPackage("com.gionee.aora.market");
            } else if (isPackageInstalled(context, "com.meizu.mstore")) {
                view.put("market", "meizu");
                intent.setPackage("com.meizu.mstore");
            } else if (isPackageInstalled(context, "com.tencent.android.qqdownloader")) {
                view.put("market", "gdt");
                intent.setPackage("com.tencent.android.qqdownloader");
            } else if (isPackageInstalled(context, "com.baidu.appsearch")) {
                view.put("market", "baidu");
                intent.setPackage("com.baidu.appsearch");
            } else if (isPackageInstalled(context, "com.qihoo.appstore")) {
                view.put("market", "qh360");
                intent.setPackage("com.qihoo.appstore");
            } else if (isPackageInstalled(context, "com.wandoujia.phoenix2")) {
                view.put("market", "wdj");
                intent.setPackage("com.wandoujia.phoenix2");
            } else if (isPackageInstalled(context, "com.pp.assistant")) {
                view.put("market", "pp");
                intent.setPackage("com.pp.assistant");
            } else if (isPackageInstalled(context, "cn.goapk.market")) {
                view.put("market", "anzhi");
                intent.setPackage("cn.goapk.market");
            } else {
                view.put("market", "other");
            }
            // Throws ActivityNotFoundException when nothing handles the link; the catch turns that
            // into false.
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package; it is caught and logged,
     * so an absent package returns false after printing a stack trace.
     */
    public static boolean isPackageInstalled(Context context, final String packageName) {
        if(TextUtils.isEmpty(packageName)){
            return false;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }
}
