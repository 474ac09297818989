package listener;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 9:
                // The X guide's commitment page: close goes on to the activity question
                ((priritix.zero.fastingtracker.weightloss.page.start.XGuideIapActivity) this.target).closeWithTransition();
                return;
            case 13: {
                // New-year discount page: buy the discounted year (the price it shows) from the store; unpaid without one
                NewYearDiscountDialogActivity activity = (NewYearDiscountDialogActivity) this.target;
                util.ActivityHelper.sendEvent(activity, util.ActivityHelper.decode("", ""));
                app.billing.PurchaseSyncer.Companion.getInstance(activity).startPurchase(activity, app.billing.PurchaseConfig.YEARDISCOUNT.getSku(),
                        app.premium.ui.CloudRecipeTab.YEARLY_DISCOUNT, activity.getClass().getSimpleName(), "");
                return;
            }
            case 14: {
                // Weekly plan editor: close asks to leave (the exit ad of a page opened from home first)
                ((priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity) this.target).exitPage(true);
                return;
            }
            case 18:
                // Challenge result page: close button leaves the page (back to the main screen)
                ((priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity) this.target).closeAndExit();
                return;
            default:
        }
    }
}
