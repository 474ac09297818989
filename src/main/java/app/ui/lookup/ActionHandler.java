/*
 * Bundles three unrelated callbacks into one Kotlin Function1, and the kind passed with the target
 * at construction picks which one runs. Kind 0 sets the title and subtitle on a
 * CloudRecipeActivity. Kind 1 calls onClick on a PlanAdapter's listener. Every other kind resets a
 * MealGuideHelper fragment's view model status to idle and then dismisses its guide.
 */
package app.ui.lookup;

import android.view.View;

import app.galnevel.MealGuideHelper;
import app.fasting.plans.PlanAdapter;
import app.velmevio.ui.Status;
import app.model.CloudRecipeConfigModel;
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.text.Strings;

public final class ActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        Object target = this.target;
        // Each branch casts the target and argument to the types it expects, so a kind paired with
        // the wrong target or argument fails with ClassCastException.
        switch (kind) {
            case 0:
                CloudRecipeConfigModel recipe = (CloudRecipeConfigModel) argument;
                CloudRecipeActivity.Companion companion = CloudRecipeActivity.Companion;
                String s = Strings.resolve("", "");
                CloudRecipeActivity activity = (CloudRecipeActivity) target;
                activity.updateTitle(s);
                activity.updateSubtitle(Strings.resolve("", ""));
                return Unit.INSTANCE;
            case 1:
                View clickedView = (View) argument;
                ((PlanAdapter) target).getListener().onClick();
                return Unit.INSTANCE;
            default:
                View view = (View) argument;
                MealGuideHelper guideHelper = (MealGuideHelper) target;
                guideHelper.getFragment().getViewModel().setStatus(new Status.Idle(), 0);
                guideHelper.dismissGuide();
                return Unit.INSTANCE;
        }
    }
}
