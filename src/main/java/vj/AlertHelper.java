package vj;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import uj.PrefsUtil;

/** The notice of a new app version: title, message and the page to get it from. */
public final class AlertHelper {
    private AlertHelper() {
    }

    /**
     * Shows the notice once per version (the version is kept as seen); OK opens {@code link}.
     * A forced notice can't be dismissed.
     */
    public static void show(final Activity activity, String title, final String link, String message, int version,
                            boolean force) {
        PrefsUtil.getPrefs(activity).edit().putInt("update_notice_version", version).apply();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!force)
                .setPositiveButton(priritix.zero.fastingtracker.weightloss.R.string.action_ok, (dialog, which) -> {
                    if (TextUtils.isEmpty(link)) {
                        return;
                    }
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                });
        if (!force) {
            builder.setNegativeButton(priritix.zero.fastingtracker.weightloss.R.string.action_cancel, null);
        }
        builder.show();
    }
}
