package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import analytics.Analytics.AnalyticsEvents;

import base.BaseActivity;

import cf.g_2;

import fd.i_2;

import hm.f_2;

import picker.PickerConfig;

import prefs.AppPrefs;

import sm.l_2;

import strings.Strings;

import task.DelayedRunnable;

import ui.ViewUtils;

public final class XGuideYearActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    public final f_2 yearPicker = i_2.b(new sm.a_2() {
        @Override
        public final Object b() {
            return (NumberPickerView) XGuideYearActivity.this.findViewById(R.id.npv_year);
        }
    });

    public final f_2 topView = i_2.b(new sm.a_2() {
        @Override
        public final Object b() {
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
        ViewUtils.setOnClickListener((AppCompatTextView) btNext, new l_2() {
            @Override
            public final Object invoke(Object o) {
                String event = Strings.get("", "");
                XGuideYearActivity xGuideYearActivity = XGuideYearActivity.this;
                AnalyticsEvents.logYearNext(xGuideYearActivity, event);
                AnalyticsEvents.logYearNextDetail(xGuideYearActivity, Strings.get("", ""));
                XGuideYearActivity.saveYearAndFinish(xGuideYearActivity);
                return hm.i_2.a;
            }
        });

        ((XGuideTopView) topView.b()).setListener(new XGuideTopView.Listener() {
            @Override
            public final void onNext() {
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

        try {
            NumberPickerView picker = getYearPicker();
            PickerConfig.setup(this, picker);
            NumberPickerView rangePicker = getYearPicker();
            PickerConfig.setRange(rangePicker, 0, 200);

            NumberPickerView valuePicker = getYearPicker();
            valuePicker.setValue(AppPrefs.Companion.get(this).getYear());

        } catch (Exception e) {
            e.printStackTrace();
            g_2.a().b(e);
        }
        getYearPicker().postDelayed(new DelayedRunnable(this, 2), 1000L);
    }

    @Override
    public final void bindEvents() {
        AnalyticsEvents.logYearShow(this, Strings.get("", ""));

        AnalyticsEvents.logYearShowDetail(this, Strings.get("", ""));
    }

    public static final void saveYearAndFinish(XGuideYearActivity activity) {
        AppPrefs.Companion.get(activity).setYear(activity.getYearPicker().getValue(), activity);
        XGuidePregnantActivity.Companion.start(activity);
        Strings.get("", "");
        activity.finish();
    }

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
        return (NumberPickerView) this.yearPicker.b();
    }
}
