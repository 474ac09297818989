package c4;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import uj.PrefsUtil;

/** The ask to rate the app, shown on the next start once some screen marked it due. */
public final class Rating {
    private static final String KEY_DUE = "rating_due";

    private Rating() {
    }

    public static boolean isDue(Context context) {
        return PrefsUtil.getPrefs(context).getBoolean(KEY_DUE, false);
    }

    public static void setDue(Context context) {
        PrefsUtil.getPrefs(context).edit().putBoolean(KEY_DUE, true).apply();
    }

    public static void clear(Context context) {
        PrefsUtil.getPrefs(context).edit().putBoolean(KEY_DUE, false).apply();
    }

    public static void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(priritix.zero.fastingtracker.weightloss.R.string.rate_us_tip)
                .setPositiveButton(priritix.zero.fastingtracker.weightloss.R.string.action_ok, (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(priritix.zero.fastingtracker.weightloss.R.string.action_cancel, null)
                .show();
    }
}
