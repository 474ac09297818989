package k3;

import android.view.View;

import app.model.HungerLog;
import kotlin.text.StringsKt;
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType;
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity;
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity;

/**
 * Click actions by kind. 9: next button of the hunger test's eat page (the typed food is remembered
 * and noted on the record, and the test goes on to its progress page). 29: the dinner icon of the
 * fasting plan view selects dinner.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 9) {
            HungerTestEatActivity activity = (HungerTestEatActivity) target;
            String input = StringsKt.trim(activity.getEditText().getText().toString()).toString();
            a3.DataManager.getInstance(activity).setLastEatInput(input);
            HungerLog record = (HungerLog) activity.recordLazy.getValue();
            record.setNote(input);
            c4.ViewClickHelper.hideSoftInput(activity.getEditText());
            HungerTestProgressActivity.start(activity, record.getDate(), HungerFromType.SECOND, 0, record, HungerFromType.DAILY);
        } else if (kind == 29) {
            l4.MealIconClickListener.select((priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView) target, priritix.zero.fastingtracker.weightloss.data.enumerate.MealType.DINNER);
        }
    }
}
