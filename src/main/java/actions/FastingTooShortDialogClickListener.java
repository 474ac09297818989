package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class FastingTooShortDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FastingTooShortDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 16: {
                // Debug page: the result page's "fasting too short" dialog
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                DebugActions.dialog(activity, view);
                return;
            }
            default:
        }
    }
}
