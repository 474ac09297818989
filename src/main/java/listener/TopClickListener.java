package listener;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class TopClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TopClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 14: {
                // New-year discount page: buy the discounted year; without a billing service this says it is unavailable
                NewYearDiscountDialogActivity activity = (NewYearDiscountDialogActivity) this.target;
                util.ActivityHelper.sendEvent(activity, util.ActivityHelper.decode("", ""));
                android.widget.Toast.makeText(activity, priritix.zero.fastingtracker.weightloss.R.string.premium_y_billing_unavailable, android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            default:
        }
    }
}
