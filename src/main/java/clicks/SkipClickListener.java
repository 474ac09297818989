package clicks;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class SkipClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SkipClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 12:
                // Skip: leave the meal times as they are
                ((MealTimeActivity) this.target).goToNextPage();
                return;
            default:
        }
    }
}
