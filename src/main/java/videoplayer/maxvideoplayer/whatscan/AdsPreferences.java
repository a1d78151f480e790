/*
 * Stores and reads string settings, such as ad unit identifiers and app status flags, in one
 * private SharedPreferences file. Callers pass one of the key constants to ads_setString or
 * ads_getString, and each call reopens that file through adsgetPreferences.
 */
package videoplayer.maxvideoplayer.whatscan;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPreferences {

    /**
     * Every key below lives in this single file, so two keys with the same text would overwrite
     * each other.
     */
    public static final String ADS_PREF_NAME = "PREF_PROFILE";


    public static final String ADMOB_APP_ID = "ADMOB_APP_ID";
    public static final String STARTAPPADSID = "STARTAPPADSID";
    public static final String BANNER = "BANNER";
    public static final String INTERSTITIAL = "INTERSTITIAL";
    public static final String APP_IS_ACTIVE = "APP_IS_ACTIVE";
    public static final String APP_UPDATE_MASSAGE = "APP_UPDATE_MASSAGE";
    public static final String APP_NEW_PACKAGE = "APP_NEW_PACKAGE";

    public static final String FBADSBANNER = "FBADSBANNER";
    public static final String FBADSBANNER1 = "FBADSBANNER1";
    public static final String FBADSNATIVE = "FBADSNATIVE";
    public static final String FBADSNATIVE1 = "FBADSNATIVE1";
    public static final String FBADSINTERSTITIAL = "FBADSINTERSTITIAL";
    public static final String FBADSINTERSTITIAL1 = "FBADSINTERSTITIAL1";
    public static final String FBADSINTERSTITIAL2 = "FBADSINTERSTITIAL2";


    public static final int ADS_MODE = Context.MODE_PRIVATE;

    /**
     * commit() writes before returning, on the calling thread, and its boolean result is not
     * checked here.
     */
    public static void ads_setString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static String ads_getString(Context context, String key, String defaultValue) {
        return adsgetPreferences(context).getString(key, defaultValue);
    }

    public static SharedPreferences adsgetPreferences(Context context) {
        return context.getSharedPreferences(ADS_PREF_NAME, ADS_MODE);
    }

    /**
     * Each call returns a fresh editor, so changes meant to land together must be made on one
     * returned editor before committing.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return adsgetPreferences(context).edit();
    }

}
