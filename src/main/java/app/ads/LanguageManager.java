/*
 * Keeps the chosen language as a flag drawable id and saves it as that flag's position in mFlags,
 * in the "app_preferences" file. When no valid position is saved, the flag comes from the system
 * locale through detectSystemFlag. If that flag is not in mFlags, the English flag is used
 * instead. getInstance hands out one shared instance.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.utils.R;

import java.util.Locale;

public class LanguageManager {
    public static LanguageManager sInstance = null;
    public Integer[] mFlags; // list of resource ids of flags
    public Integer mFlag;    // resource id of current flag
    public Context context;

    public LanguageManager(Context context) {
        this.context = context;
        // The order sets the saved positions: saveLanguage stores an index into this array, so
        // reordering or inserting entries changes which flag a stored value points to.
        mFlags = new Integer[]{
                R.drawable.flag_zh,
                R.drawable.flag_en_gb,
                R.drawable.flag_en,
                R.drawable.flag_de,
                R.drawable.flag_es,
                R.drawable.flag_ru,
                R.drawable.flag_fr,
                R.drawable.flag_it,
                R.drawable.flag_tr,
                R.drawable.flag_pt,
                R.drawable.flag_ar,
                R.drawable.flag_nl,
                R.drawable.flag_pl

        };
        // Must run after mFlags is assigned, because loadSavedFlag and getDefaultFlag index and
        // search it.
        mFlag = loadSavedFlag();
    }

    /**
     * Creates the instance on the first call only. Later calls return it whatever context they
     * pass, so the first context is the one used for preferences.
     */
    public static LanguageManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LanguageManager(context);
        }
        return sInstance;
    }

    /**
     * detectSystemFlag can return flags that are not in mFlags, such as Korean or Japanese.
     * Example: a "ko" locale gives flag_kr, indexOfFlag returns -1, so flag_en is returned.
     */
    public final Integer getDefaultFlag() {
        Integer systemFlag = detectSystemFlag();
        return (indexOfFlag(systemFlag) == -1) ? R.drawable.flag_en : systemFlag;
    }

    /**
     * load flag from shared preference, where it is kept by its position in mFlags
     *
     * @return resource id of saved flag, or the default flag when no position is saved
     */
    public int loadSavedFlag() {
        SharedPreferences settings = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        int position = settings.getInt("current_language", -1);
        // -1 is both the missing-key default and what setLanguage stores for an unknown flag.
        // Either of these, or a position past the end of mFlags, gives the default flag.
        return (position < 0 || position >= mFlags.length) ? getDefaultFlag() : mFlags[position];
    }

    /**
     * @return index of current flag in mFlags
     */
    public int getSelectedIndex() {

        // -1 when mFlag is not in mFlags.
        return indexOfFlag(mFlag);
    }


    /**
     * @return flag matching the system locale
     */
    public final Integer detectSystemFlag() {
        // At most one language check matches, because each compares the same language code; en_GB
        // has language "en", so it matches no other check. Any other locale, plain English
        // included, keeps flag_en.
        Integer result = R.drawable.flag_en;

        if (isFrench()) {
            result = R.drawable.flag_fr;
        }
        if (isGerman()) {
            result = R.drawable.flag_de;
        }
        if (isItalian()) {
            result = R.drawable.flag_it;
        }
        if (isTurkish()) {
            result = R.drawable.flag_tr;
        }
        if (isPortuguese()) {
            result = R.drawable.flag_pt;
        }
        if (isSpanish()) {
            result = R.drawable.flag_es;
        }
        if (isArabic()) {
            result = R.drawable.flag_ar;
        }
        if (isRussian()) {
            result = R.drawable.flag_ru;
        }
        if (isDutch()) {
            result = R.drawable.flag_nl;
        }
        if (isPolish()) {
            result = R.drawable.flag_pl;
        }
        if (isEnglishGb()) {
            result = R.drawable.flag_en_gb;
        }
        if (isKorean()) {
            result = R.drawable.flag_kr;
        }
        if (isChinese()) {
            result = R.drawable.flag_zh;
        }
        if (isJapanese()) {
            result = R.drawable.flag_ja;
        }
        return result;
    }

    /**
     * @param flag flag resource id
     * @return index of flag in local list of mFlags
     */
    public final Integer indexOfFlag(Integer flag) {
        for (int i = 0; i < mFlags.length; ++i) {
            // equals compares the Integer values; == would compare boxed object identity.
            if (mFlags[i].equals(flag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * get flags array for manager
     */
    public Integer[] getFlags() {
        // Returns a copy, so callers cannot reorder the array whose positions are saved.
        return mFlags.clone();
    }

    public boolean isArabic() {
        return Locale.getDefault().getLanguage().equals("ar");
    }

    public boolean isEnglishGb() {
        // Compares the whole locale string, so only language "en" with country "GB" and nothing
        // more matches; a locale with a script or variant does not.
        return Locale.getDefault().toString().equals("en_GB");
    }

    public boolean isChinese() {
        return Locale.getDefault().getLanguage().equals("zh");
    }

    public boolean isDutch() {
        return Locale.getDefault().getLanguage().equals("nl");
    }

    public boolean isFrench() {
        return Locale.getDefault().getLanguage().equals("fr");
    }

    public boolean isGerman() {
        return Locale.getDefault().getLanguage().equals("de");
    }

    public boolean isItalian() {
        return Locale.getDefault().getLanguage().equals("it");
    }

    public boolean isJapanese() {
        return Locale.getDefault().getLanguage().equals("ja");
    }

    public boolean isKorean() {
        return Locale.getDefault().getLanguage().equals("ko");
    }

    public boolean isPolish() {
        return Locale.getDefault().getLanguage().equals("pl");
    }

    public boolean isPortuguese() {
        return Locale.getDefault().getLanguage().equals("pt");
    }

    public boolean isRussian() {
        return Locale.getDefault().getLanguage().equals("ru");
    }

    public boolean isSpanish() {
        return Locale.getDefault().getLanguage().equals("es");
    }

    public boolean isTurkish() {
        return Locale.getDefault().getLanguage().equals("tr");
    }


    /**
     * Same file and key that loadSavedFlag reads. It stores whatever int it is given, and
     * setLanguage passes the flag's position in mFlags, which an update that renumbers the
     * resources keeps. commit writes synchronously.
     */
    public void saveLanguage(int positionId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit();
        editor.putInt("current_language", positionId);
        editor.commit();
    }


    /**
     * mFlag is updated even when the flag is not in mFlags. In that case -1 is saved, and the next
     * load falls back to the default flag.
     */
    public void setLanguage(Integer flag) {
        this.mFlag = flag;
        saveLanguage(indexOfFlag(flag));
    }


}
