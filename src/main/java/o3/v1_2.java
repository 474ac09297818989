package o3;

import android.app.Activity;

import priritix.zero.fastingtracker.weightloss.page.MainActivity;

import a3.UserState;

/** Runs a moment after the user's data came back from the cloud on the guide intro: the user is
 * onboarded, so the main screen opens in place of the guide. */
public final class v1_2 implements Runnable {
    public final Activity activity;
    public final int kind;

    public v1_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 3) {
            // the new-year discount page: its card comes in, growing from a little smaller
            android.view.View card = ((priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity) activity).getCardView();
            card.setScaleX(0.8f);
            card.setScaleY(0.8f);
            card.setAlpha(0f);
            card.setVisibility(android.view.View.VISIBLE);
            card.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300L).start();
            return;
        }
        UserState.Companion.getInstance(activity).setOnboarded(true);
        MainActivity.Companion.start(activity, false, false, false, true);
        activity.finish();
    }
}
