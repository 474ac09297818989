package bodydata;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;
import priritix.zero.fastingtracker.weightloss.views.bmi.BMIView;

/** Shows the user's BMI on the body-data page's BMI scale (after it is laid out). */
public final class BmiUpdateTask implements Runnable {
    public final DailyBodyDataActivity activity;
    public final float bmi;

    public BmiUpdateTask(DailyBodyDataActivity activity, float bmi) {
        this.activity = activity;
        this.bmi = bmi;
    }

    @Override
    public void run() {
        ((BMIView) activity.getView(R.id.bim_view)).setBMIValue(bmi);
    }
}
