/*
 * Copies three remote-config values into the app preferences through refresh: the download switch
 * and two resource-version JSON strings. The Companion getters read them back, so a start can use
 * the values kept from an earlier run. An empty remote string leaves the stored value as it was.
 * The static String fields are plain shared slots with no logic here.
 */
package a3;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import uj.PrefsUtil;

/** Remote-config values the app keeps for its start, with their last known values. */
public final class RemoteConfig {
    public static final Companion Companion = new Companion();

    public static String limitsJson;
    public static String splashTimeout;
    public static String groupValue;
    public static String primaryValue;
    public static String secondaryValue;
    public static String extraValue;
    public static String featureValue;
    public static String optionValue;
    public static String flagValue;

    private static final String KEY_ENABLED = "resource_download_enabled";
    private static final String KEY_PRIMARY = "resource_versions_primary";
    private static final String KEY_BASE = "resource_versions_base";

    public static final class Companion {
        private Companion() {
        }

        /** Whether resources are downloaded with priority. */
        public boolean isEnabled(Context context) {
            // Stays false until refresh has stored a non-empty remote value.
            return PrefsUtil.getPrefs(context).getBoolean(KEY_ENABLED, false);
        }

        public String getPrimaryJson(Context context) {
            // An empty string when refresh has never stored a value.
            return PrefsUtil.getPrefs(context).getString(KEY_PRIMARY, "");
        }

        public String getBaseJson(Context context) {
            return PrefsUtil.getPrefs(context).getString(KEY_BASE, "");
        }

        /** Keeps the remote values that the service gave, for the next start. */
        public void refresh(Context context) {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            String primary = config.getString(KEY_PRIMARY);
            String base = config.getString(KEY_BASE);
            // Read as a string so that an empty value can mean "not set remotely" and be skipped
            // below.
            String enabled = config.getString(KEY_ENABLED);
            android.content.SharedPreferences.Editor editor = PrefsUtil.getPrefs(context).edit();
            if (!TextUtils.isEmpty(primary)) {
                editor.putString(KEY_PRIMARY, primary);
            }
            if (!TextUtils.isEmpty(base)) {
                editor.putString(KEY_BASE, base);
            }
            if (!TextUtils.isEmpty(enabled)) {
                // parseBoolean ignores case: "TRUE" stores true, while any other non-empty text,
                // such as "1" or "yes", stores false.
                editor.putBoolean(KEY_ENABLED, Boolean.parseBoolean(enabled));
            }
            // One editor for all three keys, so they are written together, in the background.
            editor.apply();
        }
    }
}
