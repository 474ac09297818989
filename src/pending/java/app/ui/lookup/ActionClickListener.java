/*
 * Click listener that branches on kind to one of five actions on its target. It can run a
 * food-item adapter callback, return a week-edit result, advance an onboarding step, confirm a
 * two-value input dialog, or run an insight adapter callback. The target is cast according to
 * kind, so it must match the kind given to the constructor.
 */
package app.ui.lookup;

import android.content.Intent;
import android.view.View;

import app.dialog.StringResolver;
import app.model.UsageWindow;
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideActivityLevelBActivity;
import challenge.ui.FastingInsightAdapter;
import kotlin.Unit;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((FoodItemAdapter) obj).actionCallback.invoke();
                return;
            case 1:
                WeekEditDetailsDialogActivity.Companion companion = WeekEditDetailsDialogActivity.Companion;
                Intent intent = new Intent();
                WeekEditDetailsDialogActivity weekEditDetailsDialogActivity = (WeekEditDetailsDialogActivity) obj;
                // The result is built from the activity's current state at click time and stored
                // in the intent under EXTRA_RESULT.
                UsageWindow usageWindow = weekEditDetailsDialogActivity.buildResult();
                intent.putExtra(WeekEditDetailsDialogActivity.EXTRA_RESULT, usageWindow);
                Unit unit = Unit.INSTANCE;
                // setResult must come before finish so that the caller receives result code 922
                // together with the intent.
                weekEditDetailsDialogActivity.setResult(922, intent);
                weekEditDetailsDialogActivity.finish();
                return;
            case 2:
                YGuideActivityLevelBActivity.ActivityLevelBCompanion activityLevelBCompanion = YGuideActivityLevelBActivity.Companion;
                YGuideActivityLevelBActivity yGuideActivityLevelBActivity = (YGuideActivityLevelBActivity) obj;
                yGuideActivityLevelBActivity.goNext(false);
                return;
            case 3:
                StringResolver stringResolver = (StringResolver) obj;
                // Both inputs are refreshed first, so that validate and onConfirmed see the values
                // currently entered.
                stringResolver.updateFirstInput();
                stringResolver.updateSecondInput();
                // Validation receives the second value before the first. When validation fails,
                // nothing else happens, because m0 runs only inside this branch.
                if (stringResolver.validate(stringResolver.secondValue, stringResolver.firstValue, true)) {
                    StringResolver.Listener listener = stringResolver.listener;
                    if (listener != null) {
                        // Without a listener the confirmation goes nowhere, but m0 still runs.
                        listener.onConfirmed(stringResolver.selection, stringResolver.firstValue, stringResolver.secondValue);
                    }
                    stringResolver.m0();
                }
                return;
            default:
                FastingInsightAdapter fastingInsightAdapter = (FastingInsightAdapter) obj;
                UiActionRunner uiActionRunner = fastingInsightAdapter.callbacks;
                // Insight callbacks are optional, so a click with none set does nothing.
                if (uiActionRunner != null) {
                    uiActionRunner.invoke();
                }
                return;
        }
    }
}
