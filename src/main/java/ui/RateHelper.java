package ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import app.ui2.PreferenceStore2;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;

/**
 * Asks the user to rate the app: once, on a later start of the main screen ({@code show(-1)}),
 * or at once when a screen asks for it ({@code show(0)}).
 */
public final class RateHelper {
    private static final String KEY_RATED = "rate_done";
    private static final String KEY_STARTS = "rate_starts";
    private static final int STARTS_BEFORE_ASK = 3;

    private final MainActivity activity;
    private final Handler handler;

    /** Whether the user already went to rate the app. */
    public static boolean hasRated(android.content.Context context) {
        return PreferenceStore2.Companion.getInstance(context).getBoolean(KEY_RATED, false);
    }

    public RateHelper(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void show(int from) {
        PreferenceStore2 store = PreferenceStore2.Companion.getInstance(activity);
        if (store.getBoolean(KEY_RATED, false)) {
            return;
        }
        if (from < 0) {
            int starts = store.getInt(KEY_STARTS, 0) + 1;
            store.putInt(starts, KEY_STARTS);
            if (starts != STARTS_BEFORE_ASK) {
                return;
            }
        }
        handler.post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.rate_us_message)
                    .setPositiveButton(R.string.rate_us, (dialog, which) -> {
                        store.putBoolean(KEY_RATED, true);
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        });
    }
}
