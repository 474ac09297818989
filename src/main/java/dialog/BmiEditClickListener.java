package dialog;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class BmiEditClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BmiEditClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 22:
                // body-data page: edit height and weight of the BMI
                ((DailyBodyDataActivity) target).loadLatestWeight();
                return;
            default:
        }
    }
}
