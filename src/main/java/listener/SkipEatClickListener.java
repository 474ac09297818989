package listener;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class SkipEatClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SkipEatClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 10: {
                // New-year discount page: closed without buying
                ((NewYearDiscountDialogActivity) this.target).finishWithResult(false);
                return;
            }
            default:
        }
    }
}
