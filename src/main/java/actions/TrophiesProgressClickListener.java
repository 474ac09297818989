package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class TrophiesProgressClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TrophiesProgressClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 14: {
                // Debug page: the trophies (medals) page
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                activity.startActivity(new android.content.Intent(activity, priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity.class));
                return;
            }
            default:
        }
    }
}
