/*
 * Handles the close, skip and next buttons of the first-meal step and picks the action by the
 * index passed in. 0 logs a back event, drops the activity from the shared stack and finishes it.
 * 1 and 2 log a skip or next event, save the picker time through saveBreakfastTime and open
 * GuideLastMealActivity.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper;
import app.analytics.AnalyticsLogger;

public final class GuideFirstMealClickListener implements View.OnClickListener {
	private final int index;
    /**
     * Each case casts this to GuideFirstMealActivity, so any other object throws
     * ClassCastException.
     */
    private final Object target;
    
    public GuideFirstMealClickListener(int i, Object p2) {
        this.index = i;
        this.target = p2;
    }
    
    @Override
    public final void onClick(View v) {
        
        switch (index) {
            case 0: {
				GuideFirstMealActivity activity = (GuideFirstMealActivity) this.target;
				String content = "back_" + "firstmeal";
				Log.e("event_test", "guide_new_user_flow_android + " + content);
				AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android",
						("back_" + "firstmeal"), null, 0L, 24);
				ActivityLifecycleHelper.ActivityStackManager.getInstance().activities.remove(activity);
				activity.finish();
                return;
            }
            case 1: {
				GuideFirstMealActivity activity = (GuideFirstMealActivity) this.target;
				String content = "skip_" + "firstmeal";
				Log.e("event_test", "guide_new_user_flow_android + " + content);
				AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android",
						("skip_" + "firstmeal"), null, 0L, 24);
				// Skip saves the time as well, so whatever the pickers show, including the value
				// filled from storage, is stored just as it is with next.
				GuideFirstMealActivity.saveBreakfastTime(((GuideFirstMealActivity) this.target));
				// The first-meal activity is not finished here, so it stays beneath the last-meal
				// step.
				activity.startActivity(new Intent(activity, GuideLastMealActivity.class));
                return;
            }
            case 2: {
				GuideFirstMealActivity activity = (GuideFirstMealActivity) this.target;
				String content = "next_" + "firstmeal";
				Log.e("event_test", "guide_new_user_flow_android + " + content);
				AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android",
						("next_" + "firstmeal"), null, 0L, 24);
				GuideFirstMealActivity.saveBreakfastTime(((GuideFirstMealActivity) this.target));
				activity.startActivity(new Intent(activity, GuideLastMealActivity.class));
				return;
            }
        }
        // Indexes outside 0 to 2 reach here, and throwing null raises a NullPointerException.
        throw null;
    }
}
