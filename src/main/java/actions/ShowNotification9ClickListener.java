package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ShowNotification9ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowNotification9ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 17: {
                // Debug page: reminder notification 9
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                DebugActions.notify(activity, 9109, view);
                return;
            }
            default:
        }
    }
}
