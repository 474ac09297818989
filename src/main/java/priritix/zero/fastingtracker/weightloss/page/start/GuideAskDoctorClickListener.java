/*
 * Handles the three buttons of the consider-a-doctor step and picks its action by the index given
 * at construction: 0 closes the step, and 1 and 2 open the disclaimer page. Each case first writes
 * a back, skip or next event to logcat and to analytics under the guide_new_user_flow_android
 * category.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.util.Log;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.DisclaimerActivity;

import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper;
import app.analytics.AnalyticsLogger;

public final class GuideAskDoctorClickListener implements View.OnClickListener {
	private final int index;
	/**
	 * Every case casts this to GuideAskDoctorActivity, so any other object makes onClick throw
	 * ClassCastException.
	 */
	private final Object target;

	public GuideAskDoctorClickListener(int i, Object p2) {
		this.index = i;
		this.target = p2;
	}

	@Override
	public final void onClick(View v) {
		int temp = this.index;
		switch (temp) {
		case 0: {
			GuideAskDoctorActivity activity = (GuideAskDoctorActivity) this.target;
			String content = "back_" + "consider_doctor";
			Log.e("event_test", "guide_new_user_flow_android + " + content);
			AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android",
					"back_" + "consider_doctor", null, 0L, 24);
			// The activity is taken off the stack list directly and then finished, so closing this
			// way does not go through the stack's goBack that the back key uses.
			ActivityLifecycleHelper.ActivityStackManager.getInstance().activities.remove(activity);
			activity.finish();
			return;
		}
		case 1: {
			GuideAskDoctorActivity activity = (GuideAskDoctorActivity) this.target;
			String content = "skip_" + "consider_doctor";
			Log.e("event_test", "guide_new_user_flow_android + " + content);
			AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android",
					"skip_" + "consider_doctor", null, 0L, 24);
			DisclaimerActivity.Companion.start(activity, 0);
			return;
		}
		case 2: {
			GuideAskDoctorActivity activity = (GuideAskDoctorActivity) this.target;
			String content = "next_" + "consider_doctor";
			Log.e("event_test", "guide_new_user_flow_android + " + content);
			AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android",
					"next_" + "consider_doctor", null, 0L, 24);
			DisclaimerActivity.Companion.start(activity, 0);
			return;
		}
		}
		// An index outside 0 to 2 falls through to here, and throwing null raises a
		// NullPointerException.
		throw null;
	}
}
