package actions;

import android.view.View;

import app.fasting.handlers.ViewClickDispatcher;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class CrashCatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CrashCatchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 18: {
                // Debug page: the crash row opens the crash page (the first commit's ViewClickDispatcher kind 5)
                new ViewClickDispatcher(this.target, 5).onClick(view);
                return;
            }
            case 4: {
                // Summer discount page: a tap beside the card closes it without buying
                ((priritix.zero.fastingtracker.weightloss.dialog.SummerDiscountDialogActivity) this.target).finishDialog(false);
                return;
            }
            default:
        }
    }
}
