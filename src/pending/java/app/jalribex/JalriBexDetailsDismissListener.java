/*
 * Dismiss callback that clears the activity's dialog field when the dialog closes, so the activity
 * stops holding a reference to the dismissed dialog.
 */
package app.jalribex;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

public final class JalriBexDetailsDismissListener implements DialogInterface.OnDismissListener {
    public final JalriBexDetailsActivity activity;

    public JalriBexDetailsDismissListener(JalriBexDetailsActivity jalriBexDetailsActivity) {
        this.activity = jalriBexDetailsActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.dialog = null;
    }
}
