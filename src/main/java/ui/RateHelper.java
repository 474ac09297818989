package ui;

import android.app.Activity;
import android.os.Handler;

import app.dialog.ConfirmationDialog;
import app.repository.AppPreferences2;
import app.ui2.DailyHost;
import app.ui2.PreferenceStore2;
import callback.RateCallback;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;

/**
 * Asks the user to rate the app with the app's five-star prompt (app.dialog.ConfirmationDialog): once, on a later
 * start of the main screen ({@code show(-1)}), or at once when a screen asks for it ({@code show(0)}). A star choice
 * there keeps rateUsShowType -1 (rate.RateClickListener), after which the app asks no more.
 */
public final class RateHelper {
    private static final String KEY_STARTS = "rate_starts";
    private static final int STARTS_BEFORE_ASK = 3;

    private final MainActivity activity;
    private final Handler handler;

    /** Whether the user already answered the rating prompt. */
    public static boolean hasRated(android.content.Context context) {
        return AppPreferences2.InstanceProvider.from(context).getRateUsShowType() == -1;
    }

    public RateHelper(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void show(int from) {
        if (hasRated(activity)) {
            return;
        }
        if (from < 0) {
            PreferenceStore2 store = PreferenceStore2.Companion.getInstance(activity);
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
            ask(activity);
        });
    }

    /** Opens the five-star prompt over {@code activity} (also the settings page's rate row, u3.e0 kind 0). */
    public static void ask(Activity activity) {
        ConfirmationDialog.INSTANCE.create(activity, () -> Unit.INSTANCE, new Host(activity));
    }

    /** The asking screen as the prompt's host: the prompt sets {@link #getFlag()} when the user goes on to rate. */
    private static final class Host implements RateCallback, DailyHost {
        private final Ref.BooleanRef flag = new Ref.BooleanRef();
        private final Activity context;

        Host(Activity context) {
            this.context = context;
        }

        @Override
        public Ref.BooleanRef getFlag() {
            return flag;
        }

        @Override
        public Activity getContext() {
            return context;
        }
    }
}
