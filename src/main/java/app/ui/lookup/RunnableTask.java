/*
 * A Runnable whose kind selects one of five actions on its target. It can refresh a
 * CloudRecipeListActivity, scroll a ProcessingFragment7 tip card back to its origin, hand the
 * target to a static helper, or expand an AppBarLayout. Any other kind removes a ViewListener from
 * DataStore's shared listeners collection.
 */
package app.ui.lookup;

import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeListActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7;

import com.inmobi.media.A0_2;
import com.inmobi.media.B0_2;

import app.ui.ViewListener;

import e4.DataStore;

import com.google.android.material.appbar.AppBarLayout;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        // Each branch casts the target to its own type, so kind and target must be paired as they
        // were constructed.
        switch (kind) {
            case 0:
                CloudRecipeListActivity instance = (CloudRecipeListActivity) target;
                CloudRecipeListActivity.Companion companion = CloudRecipeListActivity.Companion;
                instance.refresh();
                return;
            case 1:
                ((ProcessingFragment7) target).tipCardView().scrollTo(0, 0);
                return;
            case 2:
                A0_2.a((B0_2) target);
                return;
            case 3:
                ((AppBarLayout) target).setExpanded(true);
                return;
            default:
                DataStore.listeners.remove((ViewListener) target);
                return;
        }
    }
}
