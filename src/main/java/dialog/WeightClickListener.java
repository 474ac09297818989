package dialog;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;

/** Result page clicks; {@code kind} selects which. */
public final class WeightClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public WeightClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 25:
                // the weight row: enter the weight of the fast's day
                ((ResultActivity) target).showWeightDialog();
                return;
            default:
        }
    }
}
