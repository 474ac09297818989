package action;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity;

/** Click listener of pages; {@code kind} selects the action on {@code target}. 4: likes page, close. */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 4:
                ((LearnInsightLikesActivity) this.target).finish();
                return;
            default:
        }
    }
}
