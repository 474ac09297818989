package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ShowSyncToastClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowSyncToastClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 16: {
                // Debug page: the sync toast
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                DebugActions.toast(activity, view);
                return;
            }
            default:
        }
    }
}
