package clicks;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 4:
                // Close the learn article
                ((android.app.Activity) this.target).finish();
                return;
            case 5:
                // Close the insight list
                ((android.app.Activity) this.target).finish();
                return;
            case 12:
                // Close the meal times
                ((MealTimeActivity) this.target).goToNextPage();
                return;
            case 28:
                // Close the achievement page, after the exit ad if one is ready
                ((priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity) this.target).finishWithConfirm(true);
                return;
            default:
        }
    }
}
