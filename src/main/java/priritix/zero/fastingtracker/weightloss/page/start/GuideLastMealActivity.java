/*
 * Shows an onboarding step where the user picks the time of their last meal. The picker starts
 * from the stored workday dinner time, and the chosen time is saved back to both the workday and
 * weekend dinner slots. initView logs a show event and wires the close, skip and next buttons to
 * GuideLastMealClickListener. It then picks the themed, RTL-mirrored illustration and sets up the
 * hour, minute and optional AM/PM pickers according to the 24h setting. The pickers are kept in
 * fields so the static saveDinnerTime can read them back when the listener calls it. register in
 * registerTracker is paired with unregister in onDestroy.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import base.BaseActivity;
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import app.model.ThemeType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;
import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper;
import fasting.tracker.app.shared.ui.guide.GuideHourScrollListener;
import priritix.zero.fastingtracker.weightloss.utils.LanguageUtils;
import app.analytics.AnalyticsLogger;
import picker.PickerUtils;

import kotlin.LazyKt;

public final class GuideLastMealActivity extends BaseActivity {

    /**
     * Both lazies resolve on first access: the time format from SettingsStore and the icon view by
     * id. After that the format stays fixed for the life of this activity, so initView and
     * saveDinnerTime always agree on the picker layout.
     */
    public final kotlin.Lazy is24hTimeFormatLazy = LazyKt.lazy(new Is24hFormatSupplier());
    public final kotlin.Lazy iconIvLazy = LazyKt.lazy(new IconIvSupplier());

    public static final KProperty[] properties;

    static {
        KProperty[] f_2VarArr = new KProperty[2];
        f_2VarArr[0] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuideLastMealActivity.class), "is24hTimeFormat", "is24hTimeFormat()Z");
        f_2VarArr[1] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuideLastMealActivity.class), "iconIv", "getIconIv()Landroid/widget/ImageView;");
        properties = f_2VarArr;
    }

    /**
     * Null until initView runs findViewById. Every use checks for null, and a missing picker reads
     * back as zero in saveDinnerTime.
     */
    public NumberPickerView hourPicker;
    public NumberPickerView minutePicker;
    public NumberPickerView amPmPicker;

    public final boolean is24hTimeFormat() {
        kotlin.Lazy cVar = is24hTimeFormatLazy;
        KProperty f_2Var = properties[0];

        return ((Boolean) cVar.getValue()).booleanValue();
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the lifecycle helper instead of the default handling, which is not
        // called here.
        ActivityLifecycleHelper.companion.getInstance().onBackPressed(this);
    }

    @Override
    public void onDestroy() {
        ActivityLifecycleHelper.companion.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_lastmeal;
    }

    @Override
    public void registerTracker() {
        ActivityLifecycleHelper.companion.getInstance().register(this);
    }

    @Override
    public void initView() {

        String content = "show_lastmeal";
        if (content == null) {
            Intrinsics.throwJavaNpe("content");
            throw null;
        }
        Log.e("event_test", "guide_new_user_flow_android + " + content);
        AnalyticsLogger.logEvent(AnalyticsLogger.companion.getInstance(this), this, "guide_new_user_flow_android", "show_lastmeal", null, 0L, 24);

        //Close
        findViewById(R.id.iv_close).setOnClickListener(new GuideLastMealClickListener(0, this));

        //Skip
        findViewById(R.id.tv_skip).setOnClickListener(new GuideLastMealClickListener(1, this));

        //Save
        findViewById(R.id.tv_bt_next).setOnClickListener(new GuideLastMealClickListener(2, this));

        // Theme ordinal 0 takes the light illustration and 1 the dark one. Any other ordinal
        // throws NoWhenBranchMatchedException.
        ThemeType themeType = this.themeType;
        int ordinal = themeType.ordinal();
        int iconRes;
        if (ordinal == 0) {
            iconRes = R.drawable.pic_ic_lastmeal_bg;
        } else if (ordinal == 1) {
            iconRes = R.drawable.pic_ic_lastmeal_bg_dark;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        getIconIv().setImageResource(iconRes);
        // A horizontal scale of -1 mirrors the image for right-to-left languages.
        getIconIv().setScaleX(LanguageUtils.Companion.isRtl(this) ? -1 : 1);


        hourPicker = findViewById(R.id.npv_hour);
        minutePicker = findViewById(R.id.npv_minute);
        amPmPicker = findViewById(R.id.npv_am_pm);

        if (hourPicker != null) {
            hourPicker.setContentTextTypeface(Typeface.create(getString(R.string.roboto_medium), Typeface.NORMAL));

            // In 12h mode the hour picker is built over 1..12. The code below and saveDinnerTime
            // treat its value as an index 0..11, with 11 meaning 12 o'clock.
            if (is24hTimeFormat()) {
                PickerUtils.initHour24(hourPicker, 0, 23);
            } else {
                PickerUtils.initHour12(hourPicker, 1, 12);
            }
        }
        if (minutePicker != null) {
            minutePicker.setContentTextTypeface(Typeface.create(getString(R.string.roboto_medium), Typeface.NORMAL));
            PickerUtils.initMinute(minutePicker, 0, 59);
        }
        // The AM/PM picker is used only in 12h mode: value 0 is AM and 1 is PM, matching the order
        // of the displayed strings.
        if (is24hTimeFormat()) {
            if (amPmPicker != null) {
                amPmPicker.setVisibility(View.GONE);
            }
        } else {
            if (amPmPicker != null) {
                amPmPicker.setContentTextTypeface(Typeface.create(getString(R.string.roboto_medium), Typeface.NORMAL));
                amPmPicker.setDisplayedValues(new String[]{getResources().getString(R.string.am), getResources().getString(R.string.pm)});
                amPmPicker.setMinValue(0);
                amPmPicker.setMaxValue(1);
            }
        }

        // The stored meal time is milliseconds since midnight; for example 70,200,000 gives hour
        // 19 and minute 30. Only the workday dinner is read, though saveDinnerTime writes both day
        // types.
        long mealTime = GoalStore.companion.getGoalStore(this).getMealTime(DayType.WORK_DAY, MealType.DINNER);
        int hour = (int) (mealTime / (60 * 60 * 1000));
        int minute = (int) (mealTime % (60 * 60 * 1000) / (60 * 1000));
        if (minutePicker != null) {
            minutePicker.setValue(minute);
        }
        if (is24hTimeFormat()) {
            if (hourPicker != null) {
                hourPicker.setValue(hour);
            }
        } else {
            // Converts a 24h hour into a picker index plus AM/PM. Midnight (0) becomes index 11
            // with AM and noon (12) becomes index 11 with PM. Hour 19 becomes index 19-12-1 = 6
            // with PM, and hour 9 becomes index 8 with AM.
            if (hour == 0) {
                if (amPmPicker != null) {
                    amPmPicker.setValue(0);
                }
                if (hourPicker != null) {
                    hourPicker.setValue(11);
                }
            } else if (hour == 12) {
                if (amPmPicker != null) {
                    amPmPicker.setValue(1);
                }
                if (hourPicker != null) {
                    hourPicker.setValue(11);
                }
            } else if (hour > 12) {
                if (hourPicker != null) {
                    hourPicker.setValue(hour - 12 - 1);
                }
                if (amPmPicker != null) {
                    amPmPicker.setValue(1);
                }
            } else {
                if (hourPicker != null) {
                    hourPicker.setValue(hour - 1);
                }
                if (amPmPicker != null) {
                    amPmPicker.setValue(0);
                }
            }
        }
        // Only the 12h hour picker gets a scroll listener, which is given this activity; the 24h
        // picker has none.
        if (!is24hTimeFormat()) {
            if (hourPicker != null) {
                hourPicker.setOnValueChangeListenerInScrolling(new GuideHourScrollListener(this));
            }
        }
    }


    /**
     * Resolved once through iconIvLazy, so the repeated calls in initView share a single
     * findViewById lookup.
     */
    private final ImageView getIconIv() {
        kotlin.Lazy cVar = iconIvLazy;
        KProperty f_2Var = properties[1];

        return (ImageView) cVar.getValue();
    }

    private final class IconIvSupplier extends kotlin.jvm.internal.Lambda<ImageView> implements kotlin.jvm.functions.Function0<ImageView> {
        IconIvSupplier() {
            super(0);
        }

        @Override
        public ImageView invoke() {
            return (ImageView)findViewById(R.id.icon_iv);
        }
    }

    private final class Is24hFormatSupplier extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
        Is24hFormatSupplier() {
            super(0);
        }

        @Override
        public Boolean invoke() {
            // True only when the saved setting is FORMAT_24H; any other format gives the 12h
            // layout.
            return SettingsStore.companion.getInstance(GuideLastMealActivity.this).getTimeFormat() == TimeFormat.FORMAT_24H;
        }
    }


    /**
     * Reverses the mapping in initView and stores the result as milliseconds since midnight.
     * Example: index 6 with PM gives 6+12+1 = 19, and 30 minutes then gives 19*3,600,000 +
     * 30*60,000 = 70,200,000. Index 11 yields 12 with PM and 0 otherwise, so midnight and noon
     * round-trip.
     */
    public static final void saveDinnerTime(GuideLastMealActivity activity) {
        int hour;
        if (activity.hourPicker != null) {
            if (activity.is24hTimeFormat()) {
                hour = activity.hourPicker.getValue();
            } else {
                // In 12h mode the hour picker index 11 stands for 12 o'clock
                if (activity.hourPicker.getValue() != 11) {
                    // A missing AM/PM picker counts as AM.
                    if (activity.amPmPicker != null && activity.amPmPicker.getValue() == 1) {
                        hour = activity.hourPicker.getValue() + 12 + 1;
                    } else {
                        hour = activity.hourPicker.getValue() + 1;
                    }
                } else if (activity.amPmPicker != null && activity.amPmPicker.getValue() == 1) {
                    hour = 12;
                } else {
                    hour = 0;
                }
            }
        } else {
            hour = 0;
        }

        int minute;
        if (activity.minutePicker != null) {
            minute = activity.minutePicker.getValue();
        } else {
            minute = 0;
        }
        // The multipliers are long, so the sum is computed in long arithmetic.
        long time = hour * (long) (60 * 60 * 1000) + minute * (long) (60 * 1000);
        // The same time is written to both the workday and weekend dinner slots, so both day types
        // start with one value.
        GoalStore.companion.getGoalStore(activity).saveMealTime(activity, DayType.WORK_DAY, MealType.DINNER, time);
        GoalStore.companion.getGoalStore(activity).saveMealTime(activity, DayType.WEEKEND, MealType.DINNER, time);
    }
    public static final class Companion {

    }
    public static final Companion companion = new Companion();
}
