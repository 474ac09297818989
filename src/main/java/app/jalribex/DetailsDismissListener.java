/*
 * Dismiss listener holding a details activity; onDismiss reads the Companion and calls getClass on
 * the activity, so a null activity throws NullPointerException at dismiss time.
 */
package app.jalribex;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

public final class DetailsDismissListener implements DialogInterface.OnDismissListener {
    public final JalriBexDetailsActivity activity;

    public DetailsDismissListener(JalriBexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        JalriBexDetailsActivity.Companion companion = JalriBexDetailsActivity.Companion;
        // Only the activity is checked; no state is reset on dismiss.
        this.activity.getClass();
    }
}
