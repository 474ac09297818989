package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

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
                // Debug page: a caught crash: an exception is thrown, caught and logged
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                try {
                    throw new IllegalStateException(DebugActions.label(view));
                } catch (IllegalStateException e) {
                    android.util.Log.e("DebugLanguage", "caught", e);
                }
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
