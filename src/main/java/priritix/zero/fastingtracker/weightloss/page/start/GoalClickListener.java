/*
 * A single click handler whose action is picked by clickType and applied to the
 * NewGuideGoalActivity held in target. Types 0 and 1 log an analytics event, set the activity's
 * selected goal and restyle both options. Type 2 hands off to the activity's back handling. Type 3
 * logs session events, stores the selected goal only when it differs from savedGoal, then opens
 * NewGuideGoalSecontActivity with the same source value.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics;
import priritix.zero.fastingtracker.weightloss.utils.analytics.AnalyticsTracker;
import priritix.zero.fastingtracker.weightloss.utils.analytics.EventSource;

import java.util.ArrayList;

public final class GoalClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; bindViews uses 0 and 1 for the two goal options, 2 for
     * the close icon and 3 for the next button.
     */
    public final int clickType;
    /**
     * Declared as Object, but every branch casts it to NewGuideGoalActivity, so it must be that
     * activity.
     */
    public final Object target;

    public GoalClickListener(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                NewGuideGoalActivity activity = (NewGuideGoalActivity) this.target;
                // The event is logged before the selection changes; refreshOptions then restyles
                // both options so only the new choice looks selected.
                Analytics.logEvent(Analytics.instance.get(activity), activity, "your_goal_1",
                        "goal_lose_weight", null, 0L, 24);
                ((NewGuideGoalActivity) this.target).selectedGoal = GoalType.LOSE_WEIGHT;
                ((NewGuideGoalActivity) this.target).refreshOptions();
                break;
            }
            case 1: {
                NewGuideGoalActivity activity = (NewGuideGoalActivity) this.target;
                Analytics.logEvent(Analytics.instance.get(activity), activity, "your_goal_1",
                        "goal_improving_health", null, 0L, 24);
                ((NewGuideGoalActivity) this.target).selectedGoal = GoalType.IMPROVING_HEALTH;
                ((NewGuideGoalActivity) this.target).refreshOptions();
                break;
            }
            case 2:
                ((NewGuideGoalActivity) this.target).handleBack();
                break;
            case 3: {
                // Session steps are logged only when fromSource is 1, matching the screen that
                // initData opens for that same value.
                if (((NewGuideGoalActivity) this.target).fromSource == 1) {
                    AnalyticsTracker.AnalyticsSession analyticsSession = AnalyticsTracker.SESSION;
                    EventSource eventSource = EventSource.GOAL;
                    analyticsSession.nextStep((NewGuideGoalActivity) this.target, eventSource);
                    analyticsSession.logEvent((NewGuideGoalActivity) this.target, "goal_next");
                }

                // Skips the store write when nothing changed. savedGoal stays null when the store
                // held neither goal, so in that case the first Next always writes.
                if (((NewGuideGoalActivity) this.target).savedGoal != ((NewGuideGoalActivity) this.target).selectedGoal) {
                    GoalStore settings = GoalStore.Companion.get((NewGuideGoalActivity) this.target);
                    // setGoals receives a one-element list holding just the selected goal.
                    ArrayList<GoalType> goals = new ArrayList<>();
                    goals.add(((NewGuideGoalActivity) this.target).selectedGoal);
                    settings.setGoals((NewGuideGoalActivity) this.target, goals);
                    ((NewGuideGoalActivity) this.target).savedGoal = ((NewGuideGoalActivity) this.target).selectedGoal;
                }

                int fromSource = ((NewGuideGoalActivity) this.target).fromSource;
                NewGuideGoalActivity activity = (NewGuideGoalActivity) this.target;
                Intent intent = new Intent(activity, NewGuideGoalSecontActivity.class);
                // The source value is forwarded under the same extra_from key this activity reads,
                // so the next screen sees the same source.
                intent.putExtra("extra_from", fromSource);
                activity.startActivity(intent);
                // Only source 2 finishes this screen; for any other value it stays below the new
                // activity and is shown again on return.
                if (((NewGuideGoalActivity) this.target).fromSource == 2) {
                    ((NewGuideGoalActivity) this.target).finish();
                }
                break;
            }
            default:
                throw null;
        }
    }
}
