/*
 * Dialog callback for the week edit screen: confirming rebuilds the screen's day list from the
 * plan config, and cancelling does nothing.
 */
package priritix.zero.fastingtracker.weightloss.page.plan;

import app.dialog.ActionDialog;

public final class PlanUpdateListener implements ActionDialog.ActionListener {
    public final WeekEditDetailsActivity activity;

    public PlanUpdateListener(WeekEditDetailsActivity weekEditDetailsActivity) {
        this.activity = weekEditDetailsActivity;
    }

    @Override // dialog.ActionDialog.Listener
    public final void onConfirm() {
        WeekEditDetailsActivity.Companion companion = WeekEditDetailsActivity.companion;
        WeekEditDetailsActivity activity = this.activity;
        // buildDayItems reads only the cached plan config, so the list built here reflects the
        // stored plan, not the adapter's current items.
        activity.getAdapter().setItems(activity.buildDayItems());
    }

    @Override // dialog.ActionDialog.Listener
    public final void onCancel() {
    }
}
