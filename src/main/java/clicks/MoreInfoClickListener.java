package clicks;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.plan.WhyChooseWeeklyPlanActivity;

/** "More info" buttons; {@code kind} selects the page held in {@code target}. */
public final class MoreInfoClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MoreInfoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 29:
                // Weekly plan page: what weekly plans are and why to choose one
                WhyChooseWeeklyPlanActivity.startActivity(view.getContext(), false);
                return;
            default:
        }
    }
}
