/*
 * Shows the consider-a-doctor step of the new-user guide. initView logs a show event to logcat and
 * to analytics, then gives the close, skip and next views one GuideAskDoctorClickListener each,
 * with indexes 0, 1 and 2. The activity adds itself to the shared activity stack in
 * registerTracker and removes itself in onDestroy before the superclass runs. Back presses go to
 * the stack's goBack.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.util.Log;

import priritix.zero.fastingtracker.weightloss.R;

import base.BaseActivity;
import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper;
import app.analytics.AnalyticsLogger;

public final class GuideAskDoctorActivity extends BaseActivity {

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.ActivityStackManager.getInstance().goBack(this);
	}

	@Override
	public void onDestroy() {
		ActivityLifecycleHelper.ActivityStackManager.getInstance().remove(this);
		super.onDestroy();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_guide_askdoctor;
	}

	@Override
	public void registerTracker() {
		ActivityLifecycleHelper.ActivityStackManager.getInstance().add(this);
	}

	@Override
	public void initView() {
		String content = "show_" + "consider_doctor";
		Log.e("event_test", "guide_new_user_flow_android + " + content);
		AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(this), this, "guide_new_user_flow_android",
				"show_" + "consider_doctor", null, 0L, 24);
		findViewById(R.id.iv_close).setOnClickListener(new GuideAskDoctorClickListener(0, this));
		findViewById(R.id.tv_skip).setOnClickListener(new GuideAskDoctorClickListener(1, this));
		findViewById(R.id.tv_bt_next).setOnClickListener(new GuideAskDoctorClickListener(2, this));
	}

	public static final int defaultCode = 0;
}
