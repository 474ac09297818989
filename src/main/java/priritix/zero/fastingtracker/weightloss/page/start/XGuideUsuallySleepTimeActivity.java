/*
 * Asks when the user usually goes to sleep, using a TimePicker whose value is stored in AppPrefs
 * as minutes after midnight. setupViews sets the picker from that stored value. The next button
 * and the top view's proceed both save the time and open the best-way page. The top view's back
 * and the system back key return without saving: to the activity level page for a low level, or
 * else to the exercise time page. Either way out finishes this page.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TimePicker;

import app.repository.AppPrefs;
import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;

/**
 * Guide page that asks when the user usually goes to sleep (kept in {@link AppPrefs}).
 * - Next → the best-way-for-you page
 * - Back → the exercise time page, or the activity level page for users of a low level
 */
public final class XGuideUsuallySleepTimeActivity extends BaseActivity {

    public static final Companion Companion = new Companion();
    /** The same opener, under the name the activity level page uses. */
    public static final Companion Helper = Companion;

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context) {
            context.startActivity(new Intent(context, XGuideUsuallySleepTimeActivity.class));
        }

        public void launch(Context context) {
            start(context);
        }
    }

    private TimePicker timePicker;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_x_guide_usually_sleep_time;
    }

    @Override
    public void setupViews() {
        timePicker = findViewById(R.id.time_picker_sleep);
        // Stored as minutes after midnight: 1350 becomes hour 22, minute 30.
        int minutes = AppPrefs.Companion.getInstance(this).getSleepTime();
        timePicker.setHour(minutes / 60);
        timePicker.setMinute(minutes % 60);
        findViewById(R.id.tv_bt_next).setOnClickListener(v -> goNext());
        ((XGuideTopView) findViewById(R.id.guide_top_view)).setListener(new XGuideTopView.Listener() {
            @Override
            public void onProceed() {
                goNext();
            }

            @Override
            public void onBack() {
                goBack();
            }
        });
    }

    private void goNext() {
        // 22:30 is saved as 22 * 60 + 30 = 1350, the form setupViews reads back.
        AppPrefs.Companion.getInstance(this).setSleepTime(timePicker.getHour() * 60 + timePicker.getMinute());
        startActivity(new Intent(this, XGuideBestWayForYouActivity.class));
        finish();
    }

    private void goBack() {
        Activity activity = this;
        // The level is loaded and judged by the activity level page's helper; only back from a low
        // level skips the exercise time page.
        if (XGuideActivityLevelActivity.LevelHelper.isLowLevel(activity,
                XGuideActivityLevelActivity.LevelHelper.loadLevel(activity))) {
            XGuideActivityLevelActivity.LevelHelper.launch(activity);
        } else {
            startActivity(new Intent(activity, XGuideExerciseTimeActivity.class));
        }
        finish();
        // No enter or exit animation runs for this switch.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
