/*
 * Handles the group C debug switch. It stores the new state in the FastingFlagCache instance for
 * the host activity. When the group is turned on, it also clears groups B, D and E. The fragment
 * then redraws its switches so the cleared flags show at once.
 */
package app.helpers;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment;
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache;

public final class ToggleGroupCListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugSettingsFragment fragment;

    public ToggleGroupCListener(DebugSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DebugSettingsFragment debugSettingsFragment = this.fragment;
        FragmentActivity activity = debugSettingsFragment.getActivity();
        // Without an activity there is no context for the cache, so the change is dropped.
        if (activity == null) {
            return;
        }
        FastingFlagCache.Companion companion = FastingFlagCache.Companion;
        companion.getInstance(activity).setGroupCEnabled(activity, isChecked);
        // Enabling one group switches the other groups off.
        if (isChecked) {
            // Turning C off skips this block and leaves B, D and E as they were.
            companion.getInstance(activity).setGroupBEnabled(activity, false);
            companion.getInstance(activity).setGroupDEnabled(activity, false);
            companion.getInstance(activity).setGroupEEnabled(activity, false);
        }
        // The redraw runs after all writes, so the switches reflect both the new C state and any
        // groups cleared above.
        debugSettingsFragment.refreshSwitchStates();
    }
}
