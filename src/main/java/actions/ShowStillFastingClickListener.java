package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ShowStillFastingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowStillFastingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 17: {
                // Debug page: the "still fasting" notification
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                DebugActions.notify(activity, 9017, view);
                return;
            }
            default:
        }
    }
}
