/*
 * Maps the tapped menu item's id to a MainTab and calls the main screen's selectTab with it. The
 * boolean it returns tells the bottom navigation whether to mark the tapped item as selected.
 */
package ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import types.MainTab;

/** Bottom tab taps of the main screen: shows the tab that was tapped. */
public final class SelectAction implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final MainActivity activity;
    private final int kind;

    public SelectAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // With switching off, the tap is still accepted by returning true, so the bar marks the
        // item while selectTab is not called.
        if (!activity.tabSelectionEnabled) {
            return true;
        }
        int id = item.getItemId();
        if (id == R.id.bottom_tab_daily) {
            activity.selectTab(MainTab.DAILY);
        } else if (id == R.id.bottom_tab_fasting) {
            activity.selectTab(MainTab.FASTING);
        } else if (id == R.id.bottom_tab_plan) {
            activity.selectTab(MainTab.PLAN);
        } else if (id == R.id.bottom_tab_learn) {
            activity.selectTab(MainTab.LEARN);
        } else if (id == R.id.bottom_tab_mine) {
            activity.selectTab(MainTab.MINE);
        } else {
            // An id outside these five tabs returns false, so the bar leaves its current item
            // marked.
            return false;
        }
        return true;
    }
}
