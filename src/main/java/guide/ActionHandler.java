/*
 * Runs one of two callbacks behind a single Function1, chosen by the actionType fixed at
 * construction. Type 0 treats the argument as a View, plays the click effect on it and asks the
 * context to select the String payload; the context must be a YGuideStreakGoalConfirmedActivity.
 * Any other type treats the argument as a Boolean and logs the ReminderType payload through
 * ReminderAnalytics only when that Boolean is true.
 */
package guide;

import android.content.Context;
import android.view.View;

import app.reminder.ReminderAnalytics;
import app.reminder.ReminderType;
import app.ui2.ViewExtensionsKt;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    public final int actionType;
    public final Context context;
    public final Object payload;

    public ActionHandler(Context context, Object payload, int actionType) {
        this.actionType = actionType;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        Object payload = this.payload;
        Context context = this.context;
        switch (this.actionType) {
            case 0: {
                View view = (View) arg;
                YGuideStreakGoalConfirmedActivity.Companion launcher = YGuideStreakGoalConfirmedActivity.Companion;
                // A null view skips only the visual effect; the option is still selected with
                // true.
                if (view != null) {
                    ViewExtensionsKt.applyClickEffect(view, null, 7);
                }
                ((YGuideStreakGoalConfirmedActivity) context).selectOption((String) payload, true);
                return Unit.INSTANCE;
            }
            default: {
                // False returns Unit at once, so nothing is logged for a toggle that turned off.
                if (!((Boolean) arg).booleanValue()) {
                    return Unit.INSTANCE;
                }
                ReminderAnalytics.log(context, (ReminderType) payload);
                return Unit.INSTANCE;
            }
        }
    }
}
