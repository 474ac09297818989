package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ShowTrophiesNotificationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowTrophiesNotificationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 15: {
                // Debug page: the new-trophy notification
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                DebugActions.notify(activity, 9015, view);
                return;
            }
            default:
        }
    }
}
