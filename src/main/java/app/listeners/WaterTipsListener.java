/*
 * Opens the water screen with the value 6 when the tips view's action fires. If the listener's
 * activity is MainActivity, it switches in place through openWater. Otherwise it starts
 * WaterActivity.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity;
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView;

public final class WaterTipsListener implements
        WaterTipsNewView.TipsViewListener {
    public final FragmentActivity activity;

    public WaterTipsListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTipsAction() {
        FragmentActivity activity = this.activity;
        // Checking the type lets the main screen change its own content instead of stacking a new
        // activity on top.
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            MainActivity.Companion companion = MainActivity.Companion;
            mainActivity.openWater(6);
        } else {
            WaterActivity.Companion.start(activity, 6);
        }
    }
}
