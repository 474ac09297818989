/*
 * Runs as a coroutine block and reads the saved plan and the saved plan-card map. It then posts to
 * the main thread, where it stores the selected plan types on the activity and calls every
 * listener queued in activity.planItems. Once called, those listeners are removed from the queue.
 */
package monthplan;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.model.FastingPlanModel;
import app.repository.UserProfileStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthListActivity;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import repository.PlanCardInfo;

/**
 * Coroutine block of the monthly plans page: finds the plan the user follows (the highlighted one)
 * and the saved plan cards, then tells the pages that waited for them.
 */
public final class LoadPlansContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FastingPlanMonthListActivity activity;

    public LoadPlansContinuation(FastingPlanMonthListActivity activity, Continuation<?> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Holds at most one plan type, and stays empty when no plan is saved.
        HashSet<FastingPlanType> selected = new HashSet<>();
        FastingPlanModel plan = UserProfileStore.getSavedPlan(activity);
        if (plan != null) {
            selected.add(plan.getPlanType());
        }
        HashMap<FastingPlanType, PlanCardInfo> cards = UserProfileStore.Companion.getInstance(activity).getPlanCardInfoMap();
        // The activity fields and listeners are touched only inside this main-looper post, so that
        // work happens after invoke returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            activity.selectedPlans = selected;
            // Looping over a copy lets a listener change planItems while the loop runs. Anything
            // it adds is still removed by the clear below.
            for (Function2<HashSet<FastingPlanType>, HashMap<FastingPlanType, PlanCardInfo>, Unit> listener : new ArrayList<>(activity.planItems)) {
                listener.invoke(selected, cards);
            }
            activity.planItems.clear();
        });
        return Unit.INSTANCE;
    }
}
