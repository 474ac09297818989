/*
 * Handles the three buttons of the last-meal guide step, choosing the action by the index passed
 * in at construction: 0 for close, 1 for skip, 2 for next. Each action logs a
 * guide_new_user_flow_android analytics event. Skip and next both save the picked dinner time
 * through GuideLastMealActivity.saveDinnerTime and then open GuideWantReachActivity. Close removes
 * the activity from ActivityLifecycleHelper's list and finishes it.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper;
import app.analytics.AnalyticsLogger;

public final class GuideLastMealClickListener implements View.OnClickListener {
    public final int index;
    /**
     * onClick always casts this to GuideLastMealActivity, so a target of any other type fails with
     * ClassCastException.
     */
    public final Object target ;

    public GuideLastMealClickListener(int index, Object target ) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int index= this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    // An index outside 0..2 throws a NullPointerException.
                    throw null;
                } else {
                    Activity activity=((GuideLastMealActivity)this.target);
                    if (activity == null) {
                        Intrinsics.throwJavaNpe("context");
                        throw null;
                    }
                    String content = "next_" + "lastmeal";
                    if (content == null) {
                        Intrinsics.throwJavaNpe("content");
                        throw null;
                    }
                    Log.e("event_test", "guide_new_user_flow_android + " + content);
                    AnalyticsLogger.logEvent(AnalyticsLogger.companion.getInstance(activity), activity, "guide_new_user_flow_android", "next_" + "lastmeal", null, 0L, 24);
                    // Saving comes before the next screen starts, while the pickers still hold the
                    // user's choice.
                    GuideLastMealActivity.saveDinnerTime(((GuideLastMealActivity)this.target));
                    Context context = (Context) this.target;
                    context.startActivity(new Intent(context, GuideWantReachActivity.class));}
            }else{
                Activity activity=((GuideLastMealActivity)this.target);
                if (activity == null) {
                    Intrinsics.throwJavaNpe("context");
                    throw null;
                }
                String content = "skip_" + "lastmeal";
                if (content == null) {
                    Intrinsics.throwJavaNpe("content");
                    throw null;
                }
                Log.e("event_test", "guide_new_user_flow_android + " + content);
                AnalyticsLogger.logEvent(AnalyticsLogger.companion.getInstance(activity), activity, "guide_new_user_flow_android", "skip_" + "lastmeal", null, 0L, 24);
                // Skip saves as well, so whatever the pickers show, including the prefilled value,
                // is stored.
                GuideLastMealActivity.saveDinnerTime((GuideLastMealActivity)this.target);
                Context context = (Context) this.target;
                context.startActivity(new Intent(context, GuideWantReachActivity.class));
            }
        }else{
            Activity activity=((GuideLastMealActivity)this.target);
            if (activity == null) {
                Intrinsics.throwJavaNpe("context");
                throw null;
            }
            String content = "back_" + "lastmeal";
            if (content == null) {
                Intrinsics.throwJavaNpe("content");
                throw null;
            }
            Log.e("event_test", "guide_new_user_flow_android + " + content);
            AnalyticsLogger.logEvent(AnalyticsLogger.companion.getInstance(activity), activity, "guide_new_user_flow_android", "back_" + "lastmeal", null, 0L, 24);
            // The activity is removed from the helper's list directly before finish, without
            // waiting for onDestroy to unregister it.
            ActivityLifecycleHelper.companion.getInstance().activities.remove((GuideLastMealActivity)this.target);
            ((GuideLastMealActivity)this.target).finish();
        }

    }
}
