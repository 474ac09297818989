/*
 * Handles a debug switch. While the fragment is attached, it stores the checked state through the
 * fragment's companion setter and then redraws the fragment's switches so they show the stored
 * value.
 */
package app.helpers;

import android.widget.CompoundButton;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment;

public final class DebugFlagToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugSettingsFragment fragment;

    public DebugFlagToggleListener(DebugSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DebugSettingsFragment debugSettingsFragment = this.fragment;
        // A detached fragment has no activity, so the change is dropped and nothing is stored.
        if (debugSettingsFragment.getActivity() == null) {
            return;
        }
        DebugSettingsFragment.Companion.setInstanceF(isChecked);
        debugSettingsFragment.refreshSwitchStates();
    }
}
