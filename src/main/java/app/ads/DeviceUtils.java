/*
 * Gives a random id for this install. A missing or empty saved value, which isEmpty treats alike,
 * makes and saves a new UUID, and every later call returns the saved one.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {
    /**
     * An id made once for this install and kept in the preferences.
     */
    public static String getUuid(Context context) {
        String uuid = PrefsUtil.getString(context, "device_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PrefsUtil.putString(context, "device_uuid", uuid);
        }
        return uuid;
    }
}
