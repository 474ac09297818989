/*
 * A Runnable that runs one of five actions on the target given at construction, chosen by kind,
 * with each branch casting the target to its own type. Kind 0 adds spacing decoration to a
 * CloudRecipeListActivity's recycler view. Kinds 1 and 2 refresh or hide parts of processing
 * fragments. Kind 3 and the default pass the target to static helpers.
 */
package app.ui.lookup;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.fasting.view.ItemSpacingDecoration;
import app.ui2.ViewCallsKt;
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeListActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7;

import com.inmobi.media.A7_2;
import com.inmobi.media.Ya_2;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            case 0:
                CloudRecipeListActivity recipeListActivity = (CloudRecipeListActivity) target;
                CloudRecipeListActivity.Companion companion = CloudRecipeListActivity.Companion;
                // The decoration is built from two dimension resources and the banner layout's
                // width at the moment this runs; a view not yet laid out reports a width of 0.
                final ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration((int) recipeListActivity.getResources().getDimension(2131100164), 0, (int) recipeListActivity.getResources().getDimension(2131100189), ((ConstraintLayout) recipeListActivity.getClBanner().getValue()).getWidth(), 2);
                recipeListActivity.getRecyclerView().addItemDecoration(itemSpacingDecoration);
                return;
            case 1:
                ((ProcessingFragment6) target).refreshUi(false, false);
                return;
            case 2:
                ViewCallsKt.hide(((ProcessingFragment7) target).tipText());
                return;
            case 3:
                A7_2.a((A7_2) target);
                return;
            default:
                Ya_2.a((Context) target);
                return;
        }
    }
}
