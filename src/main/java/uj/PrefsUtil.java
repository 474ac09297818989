package uj;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The app's own preference file and its remote-config values. */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** Counts the launches since the update notice was last looked at. */
    public static void setCheckCount(Context context, int count) {
        getPrefs(context).edit().putInt("update_check_count", count).apply();
    }

    /** The remote-config value of {@code key}, else {@code defaultValue}. */
    public static String getValue(String key, String defaultValue) {
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /** The last remote-config JSON the app kept. */
    public static String getConfigJson(Context context) {
        return getPrefs(context).getString("remote_config_json", "");
    }

    public static void setConfigJson(Context context, String json) {
        getPrefs(context).edit().putString("remote_config_json", json).apply();
    }
}
