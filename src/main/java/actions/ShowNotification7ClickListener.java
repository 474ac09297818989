package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ShowNotification7ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowNotification7ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 13: {
                // Debug page: reminder notification 7
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                DebugActions.notify(activity, 9107, view);
                return;
            }
            case 5: {
                // Summer discount page: the card's top buys the discounted year (the store answers, unpaid without one)
                priritix.zero.fastingtracker.weightloss.dialog.SummerDiscountDialogActivity activity = (priritix.zero.fastingtracker.weightloss.dialog.SummerDiscountDialogActivity) this.target;
                app.billing.PurchaseSyncer.Companion.getInstance(activity).startPurchase(activity, app.billing.PurchaseConfig.YEARDISCOUNT.getSku(),
                        app.premium.ui.CloudRecipeTab.YEARLY_DISCOUNT, activity.getClass().getSimpleName(), "");
                return;
            }
            default:
        }
    }
}
