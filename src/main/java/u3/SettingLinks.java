/*
 * Static actions behind the settings page's rows, called by the settings click listeners with the
 * SettingActivity. Some open another screen or a system page, through open where a missing handler
 * must not crash the page; others flip a stored preference and then update the page's switch. The
 * version-tap counter is the only state, and being static it is shared by every settings page in
 * the process.
 */
package u3;

import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.model.ThemeType;
import app.repository.UserProfileStore;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;
import util.ActivityHelper;

/** What the settings page's rows do. */
public final class SettingLinks {
    private static int versionTaps;

    private SettingLinks() {
    }

    /**
     * If no app can handle the intent, the ActivityNotFoundException is printed and the tap does
     * nothing instead of crashing the page.
     */
    private static void open(SettingActivity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openLanguageSettings(SettingActivity activity) {
        open(activity, new Intent(Settings.ACTION_LOCALE_SETTINGS));
    }

    public static void toggleDarkMode(SettingActivity activity) {
        // Reads the current theme, stores the opposite one, then refreshes the switch and
        // recreates the activity so the new theme is applied.
        boolean dark = a3.AppSettings.Companion.getInstance(activity).isDarkMode();
        UserProfileStore.Companion.getInstance(activity).setThemeType(activity, dark ? ThemeType.LIGHT : ThemeType.DARK);
        activity.refreshDarkModeSwitch();
        activity.recreate();
    }

    public static void toggleGoogleFit(SettingActivity activity) {
        // fitHelper may be null, and the tap is then ignored.
        if (activity.fitHelper != null) {
            activity.fitHelper.toggle();
        }
    }

    public static void toggleTimeFormat(SettingActivity activity) {
        SettingsStore store = SettingsStore.getInstance(activity);
        // A stored 24-hour format becomes 12-hour, and anything else becomes 24-hour; the switch
        // then shows checked for 24-hour.
        TimeFormat next = store.getTimeFormat() == TimeFormat.FORMAT_24H ? TimeFormat.FORMAT_12H : TimeFormat.FORMAT_24H;
        store.setTimeFormat(activity, next);
        activity.timeFormatSwitch.setChecked(next == TimeFormat.FORMAT_24H);
    }

    public static void openPrivacyPolicy(SettingActivity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(ActivityHelper.decrypt("", ""))));
    }

    /** Asks whether the user agrees to the privacy terms, and keeps the answer. */
    public static void askPrivacyConsent(SettingActivity activity) {
        // OK stores consent as true and Cancel as false; closing the dialog any other way stores
        // nothing.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.privacy_policy)
                .setPositiveButton(android.R.string.ok, (d, w) -> a3.AppSettings.setPrivacyConsent(activity, true))
                .setNegativeButton(android.R.string.cancel, (d, w) -> a3.AppSettings.setPrivacyConsent(activity, false))
                .show();
    }

    /** Five taps on the version open the debug page. */
    public static void onVersionTap(SettingActivity activity) {
        // Counts taps across all settings pages; on the fifth it resets to zero and opens the
        // debug language page, so taps six to ten open it again.
        versionTaps++;
        if (versionTaps >= 5) {
            versionTaps = 0;
            activity.startActivity(new Intent(activity, priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity.class));
        }
    }

    public static void pinWaterWidget(android.app.Activity activity) {
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        // Pinning needs API 26 and a launcher that supports it; otherwise nothing happens.
        if (Build.VERSION.SDK_INT >= 26 && manager.isRequestPinAppWidgetSupported()) {
            manager.requestPinAppWidget(new ComponentName(activity, priritix.zero.fastingtracker.weightloss.page.water.WaterAppWidget.class), null, null);
        }
    }

    /** After a confirmation, deletes all the user's data and starts the app anew. */
    public static void confirmDeleteAll(SettingActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.delete)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Data is reset before the relaunch, and the launch flags clear the old task
                    // so no screen with stale data stays behind; the settings page finishes either
                    // way.
                    SettingActivity.Companion.resetAllData(activity);
                    Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    if (launch != null) {
                        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(launch);
                    }
                    activity.finish();
                })
                .show();
    }

    public static void openPremium(SettingActivity activity) {
        // Opens the premium page with ORIGIN_OTHER as its source.
        priritix.zero.fastingtracker.weightloss.iap.PremiumActivity.Companion.launch(activity, false,
                priritix.zero.fastingtracker.weightloss.iap.PremiumActivity.Origin.ORIGIN_OTHER, "");
    }
}
