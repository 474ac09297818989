package dialogs;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity;

/** Click listener of pages; {@code kind} selects the action on {@code target}. 2: medal list, close. */
public final class ActivityClickActions implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2:
                ((MedalListActivity) this.target).finish();
                return;
            default:
        }
    }
}
