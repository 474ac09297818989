/*
 * Checkbox listener for the debug ad screen that writes the box's checked state to the debug
 * preferences. The kind field is stored, but onCheckedChanged never reads it, so every kind saves
 * the debug flag.
 */
package adsettings;

import android.widget.CompoundButton;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugAdActivity;

// DebugAdActivity's debug box (kind 0): stores whether debug mode is on.
public final class DebugCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugAdActivity activity;
    public final int kind;

    public DebugCheckedChangeListener(DebugAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setDebug stores the flag with apply, so the write finishes in the background.
        DebugPrefs.Companion.getInstance(this.activity).setDebug(isChecked);
    }
}
