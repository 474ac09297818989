package listeners;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;

/** Result page clicks; {@code kind} selects which. */
public final class FeelingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FeelingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // the "easy" feeling
                ((ResultActivity) target).selectFeeling(2);
                return;
            case 1:
                // the current weight: enter the weight
                ((ResultActivity) target).showWeightDialog();
                return;
            default:
        }
    }
}
