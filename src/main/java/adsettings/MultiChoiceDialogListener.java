/*
 * Handles one checkbox toggle: the checkItems array is changed in place, joined with valueNames
 * into one string, copied to the DebugAdActivity static field chosen by tag, saved under tag
 * through DebugPrefs, and only then are the hints refreshed.
 */
package adsettings;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugAdActivity;

// A tick in DebugAdActivity's multi-choice dialog: updates the group's choices, stores them and the hints.
public final class MultiChoiceDialogListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checkItems;
    public final String[] valueNames;
    public final String tag;
    public final DebugAdActivity activity;

    public MultiChoiceDialogListener(boolean[] checkItems, String[] valueNames, String tag, DebugAdActivity activity) {
        this.checkItems = checkItems;
        this.valueNames = valueNames;
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which indexes both checkItems and valueNames, so the two arrays must match the dialog's
        // rows.
        this.checkItems[which] = isChecked;
        String value = this.activity.joinSelected(this.valueNames, this.checkItems);
        if (DebugPrefs.KEY_H.equals(this.tag)) {
            DebugAdActivity.hValue1 = value;
        } else if (DebugPrefs.KEY_I.equals(this.tag)) {
            DebugAdActivity.iValue1 = value;
        } else if (DebugPrefs.KEY_J.equals(this.tag)) {
            DebugAdActivity.jValue1 = value;
        } else {
            // Any tag other than the three keys lands here, so kValue1 takes all unknown keys.
            DebugAdActivity.kValue1 = value;
        }
        DebugPrefs.Companion.getInstance(this.activity).setValue(this.tag, value);
        this.activity.updateHints();
    }
}
