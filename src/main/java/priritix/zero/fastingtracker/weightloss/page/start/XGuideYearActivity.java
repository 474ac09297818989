/*
 * Onboarding step where the user picks a year value on a number picker. The picker gets bounds 0
 * and 200 and starts at the value stored in AppPrefs. The bottom Next button and the top view's
 * proceed action each log their own analytics events, then share one save-and-continue path to the
 * pregnancy screen. Both top-view back and the system back key log and return to the gender screen
 * instead of popping this activity.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import analytics.Analytics.AnalyticsEvents;

import base.BaseActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.LazyKt;

import kotlin.Lazy;

import picker.PickerUtils;

import app.repository.AppPrefs;

import kotlin.jvm.functions.Function1;

import app.text.Strings;

import task.DelayedRunnable;

import s4.ViewUtils;

public final class XGuideYearActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    /**
     * findViewById is deferred to first use, so these must not be read before the content view is
     * set.
     */
    public final Lazy yearPicker = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return (NumberPickerView) XGuideYearActivity.this.findViewById(R.id.npv_year);
        }
    });

    public final Lazy topView = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return (XGuideTopView) XGuideYearActivity.this.findViewById(R.id.top_view);
        }
    });

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_year;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void initViews() {
        View btNext = findViewById(R.id.tv_bt_next);
        // Bottom-button route; it differs from the top-view proceed route only in which analytics
        // events it logs.
        ViewUtils.setOnClickListener((AppCompatTextView) btNext, new Function1() {
            @Override
            public final Object invoke(Object o) {
                String event = Strings.get("", "");
                XGuideYearActivity xGuideYearActivity = XGuideYearActivity.this;
                AnalyticsEvents.logYearNext(xGuideYearActivity, event);
                AnalyticsEvents.logYearNextDetail(xGuideYearActivity, Strings.get("", ""));
                XGuideYearActivity.saveYearAndFinish(xGuideYearActivity);
                return kotlin.Unit.INSTANCE;
            }
        });

        ((XGuideTopView) topView.getValue()).setListener(new XGuideTopView.Listener() {
            @Override
            public final void onProceed() {
                String event = Strings.get("", "");
                XGuideYearActivity xGuideYearActivity = XGuideYearActivity.this;
                AnalyticsEvents.logYearTopNext(xGuideYearActivity, event);
                AnalyticsEvents.logYearTopNextDetail(xGuideYearActivity, Strings.get("", ""));
                XGuideYearActivity.saveYearAndFinish(xGuideYearActivity);
            }

            @Override
            public final void onBack() {
                XGuideYearActivity.this.goToGenderActivity();
            }
        });

        // A setup failure is printed and sent to Crashlytics rather than crashing the screen;
        // saving still reads whatever value the picker holds.
        try {
            NumberPickerView picker = getYearPicker();
            PickerUtils.setup(this, picker);
            NumberPickerView rangePicker = getYearPicker();
            PickerUtils.setRange(rangePicker, 0, 200);

            NumberPickerView valuePicker = getYearPicker();
            // The stored year is applied after the range is set, so the picker has its bounds
            // before receiving a value.
            valuePicker.setValue(AppPrefs.Companion.get(this).getYear());

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Posted on the picker's message queue and run after 1000 ms.
        getYearPicker().postDelayed(new DelayedRunnable(this, 2), 1000L);
    }

    @Override
    public final void bindEvents() {
        AnalyticsEvents.logYearShow(this, Strings.get("", ""));

        AnalyticsEvents.logYearShowDetail(this, Strings.get("", ""));
    }

    /**
     * Stores the picker's current value first, then opens the pregnancy screen and finishes this
     * one, so going back from there doesn't land here.
     */
    public static final void saveYearAndFinish(XGuideYearActivity activity) {
        AppPrefs.Companion.get(activity).setYear(activity.getYearPicker().getValue(), activity);
        XGuidePregnantActivity.Companion.start(activity);
        Strings.get("", "");
        activity.finish();
    }

    /**
     * Back navigation explicitly starts the gender screen and finishes this one;
     * overridePendingTransition(0, 0) after finish turns off the exit animation so the swap is
     * instant.
     */
    public final void goToGenderActivity() {
        AnalyticsEvents.logYearBack(this, Strings.get("", ""));

        AnalyticsEvents.logYearBackDetail(this, Strings.get("", ""));

        Intent intent = new Intent(this, XGuideGenderActivity.class);
        Strings.get("", "");
        startActivity(intent);
        Strings.get("", "");
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        goToGenderActivity();
    }

    public final NumberPickerView getYearPicker() {
        return (NumberPickerView) this.yearPicker.getValue();
    }
}
