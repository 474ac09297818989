/*
 * Clicking the row opens DebugAdActivity's multi-choice dialog for the KEY_J preference. It passes
 * the activity's static name, checked-state and value arrays for that group.
 */
package actions;

import android.view.View;

import adsettings.DebugPrefs;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugAdActivity;

// Click on a row of DebugAdActivity; it opens the choices of the row's group.
public final class AdRow3ClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public AdRow3ClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // activity must be a DebugAdActivity, or the cast throws ClassCastException.
        DebugAdActivity debugAdActivity = (DebugAdActivity) this.activity;
        debugAdActivity.showMultiChoiceDialog(DebugPrefs.KEY_J, DebugAdActivity.jShowNames1, DebugAdActivity.jChecked1, DebugAdActivity.jValues1);
    }
}
