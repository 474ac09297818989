/*
 * Handles a debug switch that stores nothing itself. While the fragment is attached, any check
 * change only makes the fragment redraw its switches from the values it already holds.
 */
package app.helpers;

import android.widget.CompoundButton;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment;

public final class DebugRefreshToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugSettingsFragment fragment;

    public DebugRefreshToggleListener(DebugSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DebugSettingsFragment debugSettingsFragment = this.fragment;
        // If the fragment has no activity, the change is ignored.
        if (debugSettingsFragment.getActivity() == null) {
            return;
        }
        debugSettingsFragment.refreshSwitchStates();
    }
}
