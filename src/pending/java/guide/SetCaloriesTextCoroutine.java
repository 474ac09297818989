/*
 * Loads the calorie range for YGuideHealthReportActivity through LoadCalorieRangeCoroutine under
 * withContext on Dispatchers.b. It then writes the daily goal into the calories text as a format
 * argument. label 0 starts the load, and label 1 means the next resume carries the loaded range;
 * any other label is refused. The text is set after withContext returns, in the context this block
 * runs in.
 */
package guide;

import android.widget.TextView;

import app.calories.CalorieRangeHelper;
import app.calories.LoadCalorieRangeCoroutine;

import app.text.Strings;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity;

import Qc.ResultKt;
import Qc.Unit;

import Vc.Continuation;

import Wc.CoroutineSingletons;

import Xc.DebugMetadata;
import Xc.SuspendLambda;

import ed.Function2;

import od.BuildersKt;
import od.CoroutineScope;
import od.Dispatchers;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity$setCaloriesText$1", f = "YGuideHealthReportActivity.kt", l = 264, m = "invokeSuspend")
public final class SetCaloriesTextCoroutine extends SuspendLambda implements Function2 {
    public final YGuideHealthReportActivity activity;
    public int label;

    public SetCaloriesTextCoroutine(YGuideHealthReportActivity yGuideHealthReportActivity, Continuation<? super SetCaloriesTextCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = yGuideHealthReportActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetCaloriesTextCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCaloriesTextCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        YGuideHealthReportActivity yGuideHealthReportActivity = this.activity;
        if (i != 0) {
            if (i != 1) {
                // A label beyond 1 means the block was resumed after finishing, which is refused.
                throw new IllegalStateException(Strings.decode("", ""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // label is set to 1 first, so a suspended withContext resumes straight at the goal
            // lookup with the range in obj.
            obj = BuildersKt.withContext(Dispatchers.b, new LoadCalorieRangeCoroutine(yGuideHealthReportActivity, null, null), this);
            // If the load suspended, control returns to the caller now, and the rest runs when
            // withContext completes.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // On both paths obj now holds the CalorieRangeHelper, and the goal is computed from it
        // with the activity.
        int dailyGoal = ((CalorieRangeHelper) obj).getDailyGoal(yGuideHealthReportActivity);
        TextView textView = (TextView) yGuideHealthReportActivity.caloriesText.getValue();
        Object[] objArr = {String.valueOf(dailyGoal)};
        // The goal is passed as a String in the argument array, so it fills the string resource's
        // first format slot; a goal of 1800 fills it with 1800.
        textView.setText(yGuideHealthReportActivity.getString(2131823328, objArr));
        return Unit.INSTANCE;
    }
}
