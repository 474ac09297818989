/*
 * Routes clicks from the goal page and the commitment page to actions chosen by an integer code
 * that is fixed at construction. When the target is a GuideIapActivity, codes 0 and 1 log a back
 * or next analytics event. Code 0 then removes the page from the ActivityStackManager list and
 * finishes it, and code 1 hands it to the manager's next. Otherwise the target is cast to
 * GuideGoalActivity, and codes 0 to 10 save, move on, toggle a goal, go back or skip. Those codes
 * call that activity's helpers, so the selection state lives only in its selectedGoals list.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import app.analytics.AnalyticsLogger;
import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper.ActivityStackManager;

/**
 * Handles the clicks of the goal page; the action code selects the handled view.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * The action code. GuideGoalActivity assigns 0 (done), 1 (next), 2 to 8 (one per goal option),
     * 9 (back) and 10 (skip). The same number means different things depending on the target's
     * type.
     */
    public final int action;
    /**
     * Either a GuideIapActivity or a GuideGoalActivity. For codes 0 to 10, any other type fails
     * the cast to GuideGoalActivity with a ClassCastException.
     */
    public final Object target;

    /**
     * Holds both values unchanged. GuideGoalActivity makes one instance per view, so a view's
     * action never changes after it is wired.
     */
    public ClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * The instanceof test must come first because the two pages share the code space. Code 0 means
     * close on GuideIapActivity but save-and-finish on GuideGoalActivity.
     */
    @Override
    public final void onClick(View view) {
        // The commitment page (GuideIapActivity) uses this listener too: index 0 is close and 1
        // is next there.
        if (this.target instanceof GuideIapActivity) {
            // Only 0 and 1 are handled for the commitment page. Any other code reaches throw null,
            // which Java turns into a NullPointerException.
            int i = this.action;
            if (i == 0) {
                GuideIapActivity activity = (GuideIapActivity) this.target;
                // Builds back_commitment_page. The analytics call rebuilds the same text, so the
                // Logcat line and the logged event carry identical content.
                StringBuilder builder = new StringBuilder("back_");
                builder.append("commitment_page");
                String command = builder.toString();
                if (activity == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                } else if (command != null) {
                    Log.e("event_test", "guide_new_user_flow_android + " + command);
                    AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android",
                            new StringBuilder().append("back_").append("commitment_page").toString(),
                            null, 0L, 24);
                    // The page leaves the stack manager's activities list before finish(), so the
                    // manager no longer holds the closed activity.
                    GuideIapActivity page = (GuideIapActivity) this.target;
                    ActivityStackManager.Companion.getInstance().activities.remove(page);
                    page.finish();
                } else {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
            } else if (i != 1) {
                throw null;
            } else {
                GuideIapActivity activity = (GuideIapActivity) this.target;
                StringBuilder builder = new StringBuilder("next_");
                builder.append("commitment_page");
                String command = builder.toString();
                if (activity == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                } else if (command != null) {
                    Log.e("event_test", "guide_new_user_flow_android + " + command);
                    AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android",
                            new StringBuilder().append("next_").append("commitment_page").toString(),
                            null, 0L, 24);
                    // Unlike close, next does not remove the page. It passes the page, with true,
                    // to the manager's next.
                    ActivityStackManager.Companion.getInstance().next((GuideIapActivity) this.target, true);
                } else {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
            }
            return;
        }
        // From here the target is always treated as a GuideGoalActivity.
        switch (this.action) {
            case 0:
                // Saves the current selection as it is, even when it is empty, then closes. This
                // listener is wired only when entryFrom is 2, so clearing every goal there is
                // persisted. proceedToNext, by contrast, skips the save for an empty list.
                GoalStore.Companion.getInstance((GuideGoalActivity) this.target).saveGoals((GuideGoalActivity) this.target, ((GuideGoalActivity) this.target).selectedGoals);
                ((GuideGoalActivity) this.target).finish();
                return;
            case 1: {
                GuideGoalActivity activity = (GuideGoalActivity) this.target;
                if (activity == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
                // Logs next_goal to Logcat and analytics. proceedToNext then saves a non-empty
                // selection and starts GuideActivityActivity.
                String content = "next_" + "goal";
                if (content == null) {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
                Log.e("event_test", "guide_new_user_flow_android + " + content);
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android", content, null, 0L, 24);
                GuideGoalActivity.proceedToNext((GuideGoalActivity) this.target);
                return;
            }
            case 2: {
                // Toggles first, then logs, so each click logs the goal's enum name whether it was
                // selected or deselected. For example, two clicks on lose weight log LOSE_WEIGHT
                // twice and leave it unselected. The event name here is the fixed Chinese label,
                // not the flow event.
                GuideGoalActivity.toggleGoal((GuideGoalActivity) this.target, GoalType.LOSE_WEIGHT);
                GoalType loseWeightGoal = GoalType.LOSE_WEIGHT;
                GuideGoalActivity activity1 = (GuideGoalActivity) this.target;
                String goalName = loseWeightGoal.name();
                if (activity1 == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
                if (goalName == null) {
                    Intrinsics.throwJavaNpe("goal");
                    throw null;
                }
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity1), activity1, "你的目标", goalName, null, 0L, 24);
                return;
            }
            case 3: {
                // Same pattern as the lose-weight case, with GET_FITTER. Cases 4 to 8 repeat it
                // for the remaining five GoalType values, each matching the option view
                // GuideGoalActivity binds to that code.
                GuideGoalActivity.toggleGoal((GuideGoalActivity) this.target, GoalType.GET_FITTER);
                GoalType getFitterGoal = GoalType.GET_FITTER;
                GuideGoalActivity activity2 = (GuideGoalActivity) this.target;
                String goalName = getFitterGoal.name();
                if (activity2 == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
                if (goalName == null) {
                    Intrinsics.throwJavaNpe("goal");
                    throw null;
                }
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity2), activity2, "你的目标", goalName, null, 0L, 24);
                return;
            }
            case 4: {
                GuideGoalActivity.toggleGoal((GuideGoalActivity) this.target, GoalType.MORE_ENERGETIC);
                GoalType moreEnergeticGoal = GoalType.MORE_ENERGETIC;
                GuideGoalActivity activity3 = (GuideGoalActivity) this.target;
                String goalName = moreEnergeticGoal.name();
                if (activity3 == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
                if (goalName == null) {
                    Intrinsics.throwJavaNpe("goal");
                    throw null;
                }
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity3), activity3, "你的目标", goalName, null, 0L, 24);
                return;
            }
            case 5: {
                GuideGoalActivity.toggleGoal((GuideGoalActivity) this.target, GoalType.IMPROVE_MENTAL_CLARITY);
                GoalType mentalClarityGoal = GoalType.IMPROVE_MENTAL_CLARITY;
                GuideGoalActivity activity4 = (GuideGoalActivity) this.target;
                String goalName = mentalClarityGoal.name();
                if (activity4 == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
                if (goalName == null) {
                    Intrinsics.throwJavaNpe("goal");
                    throw null;
                }
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity4), activity4, "你的目标", goalName, null, 0L, 24);
                return;
            }
            case 6: {
                GuideGoalActivity.toggleGoal((GuideGoalActivity) this.target, GoalType.REJUVENATES_THE_SKIN);
                GoalType skinGoal = GoalType.REJUVENATES_THE_SKIN;
                GuideGoalActivity activity5 = (GuideGoalActivity) this.target;
                String goalName = skinGoal.name();
                if (activity5 == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
                if (goalName == null) {
                    Intrinsics.throwJavaNpe("goal");
                    throw null;
                }
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity5), activity5, "你的目标", goalName, null, 0L, 24);
                return;
            }
            case 7: {
                GuideGoalActivity.toggleGoal((GuideGoalActivity) this.target, GoalType.EXTEND_LONGEVITY);
                GoalType longevityGoal = GoalType.EXTEND_LONGEVITY;
                GuideGoalActivity activity6 = (GuideGoalActivity) this.target;
                String goalName = longevityGoal.name();
                if (activity6 == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
                if (goalName == null) {
                    Intrinsics.throwJavaNpe("goal");
                    throw null;
                }
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity6), activity6, "你的目标", goalName, null, 0L, 24);
                return;
            }
            case 8: {
                GuideGoalActivity.toggleGoal((GuideGoalActivity) this.target, GoalType.DETOX_AND_CLEANSING);
                GoalType detoxGoal = GoalType.DETOX_AND_CLEANSING;
                GuideGoalActivity activity7 = (GuideGoalActivity) this.target;
                String goalName = detoxGoal.name();
                if (activity7 == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
                if (goalName == null) {
                    Intrinsics.throwJavaNpe("goal");
                    throw null;
                }
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity7), activity7, "你的目标", goalName, null, 0L, 24);
                return;
            }
            // Back delegates to handleBack, which onBackPressed also calls. The close icon and the
            // system back key therefore behave the same.
            case 9:
                ((GuideGoalActivity) this.target).handleBack();
                return;
            case 10: {
                GuideGoalActivity activity8 = (GuideGoalActivity) this.target;
                if (activity8 == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
                // Logs skip_goal, yet still goes through proceedToNext. Any goals toggled before
                // skipping are therefore saved.
                String content2 = "skip_" + "goal";
                if (content2 == null) {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
                Log.e("event_test", "guide_new_user_flow_android + " + content2);
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity8), activity8, "guide_new_user_flow_android", content2, null, 0L, 24);
                GuideGoalActivity.proceedToNext((GuideGoalActivity) this.target);
                return;
            }
            default:
                // Codes outside 0 to 10 end in a NullPointerException from throw null.
                throw null;
        }
    }
}
