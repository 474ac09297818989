/*
 * Listens for reselects in the main screen's bottom navigation. It reshows the screen's
 * currentTab, not the tapped item, with true passed as showTab's second argument.
 */
package ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import priritix.zero.fastingtracker.weightloss.page.MainActivity;

/** A tap on the bottom tab already shown: shows that tab again, refreshed. */
public final class ReselectAction implements BottomNavigationView.OnNavigationItemReselectedListener {
    private final MainActivity activity;
    private final int kind;

    public ReselectAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
        // While tabSelectionEnabled is false, a reselect does nothing.
        if (activity.tabSelectionEnabled) {
            activity.showTab(activity.currentTab, true);
        }
    }
}
