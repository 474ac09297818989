package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class NoStartFromHistoryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NoStartFromHistoryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 8:
                // monthly plans page: the close icon
                ((android.app.Activity) this.target).finish();
                return;
            case 13: {
                // Debug page: the result page's "no start" dialog (from the history)
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                DebugActions.dialog(activity, view);
                return;
            }
            default:
        }
    }
}
