/*
 * Shows an onboarding page where the user picks the time of their last meal of the day, then
 * stores it and opens the next page. initViews sets up four number pickers (24-hour hour, 12-hour
 * hour, minute and AM/PM) and fills them from the stored work-day dinner time, kept in
 * milliseconds since midnight. updateHourPickers turns an hour of day into picker values, and
 * getSelectedHour turns them back. The 12h/24h choice lives in a lazily loaded flag;
 * switchTimeFormat updates it together with the settings store, the unit buttons and the visible
 * pickers. Whether the stored goals include losing weight decides the analytics labels, the button
 * text and which page follows.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import base.BaseActivity;
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.data.model.PropertyAccess;
import app.model.ThemeType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;
import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker;
import priritix.zero.fastingtracker.weightloss.utils.LazyValue;
import priritix.zero.fastingtracker.weightloss.utils.LanguageUtils;
import priritix.zero.fastingtracker.weightloss.utils.UnitDrawables;
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics;
import priritix.zero.fastingtracker.weightloss.utils.analytics.AnalyticsTracker;
import priritix.zero.fastingtracker.weightloss.utils.analytics.EventSource;
import picker.PickerUtils;

public final class NewGuideLastMealActivity extends BaseActivity {

    /**
     * Property references; index 0 is passed to PropertyAccess to read and write the time-format
     * flag held in is24hTimeFormatDelegate.
     */
    public static final KProperty[] delegatedProperties;

    public static final Companion Companion;

    /**
     * Each picker is null until initViews looks it up, and every use below checks for null.
     */
    public NumberPickerView hourPicker;

    /**
     * Holds indexes 0 to 11 that display "1" to "12", so the index is one less than the shown
     * number.
     */
    public NumberPickerView hour12Picker;

    public NumberPickerView minutePicker;
    /**
     * Index 0 shows the AM string and index 1 the PM string.
     */
    public NumberPickerView amPmPicker;

    /**
     * Starts from the stored time format on first read and is overwritten by switchTimeFormat. It
     * is accessed only through is24hTimeFormat and PropertyAccess.
     */
    public final LazyValue<Boolean> is24hTimeFormatDelegate;

    /**
     * This and the next four lazies look up their views with findViewById on first use and keep
     * that result. The first use must therefore come after the layout is in place, or a null is
     * kept.
     */
    public final Lazy<ImageView> iconIvDelegate;

    public final Lazy<TextView> tvUnit12Delegate;

    public final Lazy<TextView> tvUnit24Delegate;
    public final Lazy<TextView> tvTitleDelegate;
    public final Lazy<TextView> tvNextDelegate;
    /**
     * Read from GoalStore once and then cached, so later goal changes are not seen by this page.
     */
    public final Lazy<Boolean> selectGoalLoseWeightDelegate;

    static {
        // The order matters: index 0 must stay the is24hTimeFormat reference, because
        // is24hTimeFormat and switchTimeFormat read it by that index.
        KProperty[] properties = new KProperty[7];
        properties[0] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideLastMealActivity.class),
                "is24hTimeFormat", "is24hTimeFormat()Z");
        properties[1] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideLastMealActivity.class),
                "iconIv", "getIconIv()Landroid/widget/ImageView;");
        properties[2] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideLastMealActivity.class),
                "tvUnit12", "getTvUnit12()Landroid/widget/TextView;");
        properties[3] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideLastMealActivity.class),
                "tvUnit24", "getTvUnit24()Landroid/widget/TextView;");
        properties[4] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideLastMealActivity.class),
                "tvTitle", "getTvTitle()Landroid/widget/TextView;");
        properties[5] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideLastMealActivity.class),
                "tvNext", "getTvNext()Landroid/widget/TextView;");
        properties[6] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideLastMealActivity.class),
                "isSelectGoalLoseWeight", "isSelectGoalLoseWeight()Z");
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public NewGuideLastMealActivity() {
        // Type code 0 makes the provider read the time format from SettingsStore.
        is24hTimeFormatDelegate = new LazyValue<>(new BooleanProvider(0, this));
        final class IconViewProvider extends Lambda<ImageView> implements Function0<ImageView> {
            public IconViewProvider() {
                super(0);
            }

            @Override
            public ImageView invoke() {
                return (ImageView) NewGuideLastMealActivity.this.findViewById(R.id.icon_iv);
            }
        }
        // The type codes map to views: 2 is the 12h button, 3 the 24h button, 1 the title and 0
        // the next button; see ViewProvider.
        iconIvDelegate = LazyKt.lazy(new IconViewProvider());
        tvUnit12Delegate = LazyKt.lazy(new ViewProvider(2, this));
        tvUnit24Delegate = LazyKt.lazy(new ViewProvider(3, this));
        tvTitleDelegate = LazyKt.lazy(new ViewProvider(1, this));
        tvNextDelegate = LazyKt.lazy(new ViewProvider(0, this));
        // Type code 1 makes the provider check whether the stored goals include LOSE_WEIGHT.
        selectGoalLoseWeightDelegate = LazyKt.lazy(new BooleanProvider(1, this));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Saves the picked time as the dinner time of work days and weekends and opens the next page.
     */
    public static final void saveLastMealAndNext(NewGuideLastMealActivity activity) {
        NumberPickerView minutePicker = activity.minutePicker;
        // Builds milliseconds since midnight; a missing minute picker counts as 0. For example,
        // 19:30 gives 30*60000 + 19*3600000 = 70,200,000.
        long time = (minutePicker != null ? minutePicker.getValue() : 0) * 60000L + activity.getSelectedHour() * 3600000L;
        GoalStore.Companion settings = GoalStore.Companion;
        GoalStore appSettings = settings.getInstance(activity);
        DayType dayType = DayType.WORK_DAY;
        MealType mealType = MealType.DINNER;
        // The same time is written as dinner for both work days and weekends, so the two day types
        // start out equal.
        appSettings.setMealTime(activity, dayType, mealType, time);
        settings.getInstance(activity).setMealTime(activity, DayType.WEEKEND, mealType, time);
        // Goals that include losing weight lead to GuideWantReachActivity; all other goals go
        // straight to GuideLoadPlanActivity.
        if (activity.isSelectGoalLoseWeight()) {
            activity.startActivity(new Intent(activity, GuideWantReachActivity.class));
        } else {
            activity.startActivity(new Intent(activity, GuideLoadPlanActivity.class));
        }
    }

    /**
     * Shared by the close button and the system back key. It logs a goal-specific back event, then
     * lets ActivityTracker handle leaving the page.
     */
    public final void handleBack() {
        if (isSelectGoalLoseWeight()) {
            Analytics.logEvent(Analytics.Companion.getInstance(this), this, "guide_newuser_11", "back_" + "last_meal",
                    null, 0L, 24);
        } else {
            AnalyticsTracker.INSTANCE.logBack(this, EventSource.LAST_MEAL);
        }
        ActivityTracker.Companion.getInstance().back(this);
    }

    public final void switchTimeFormat(boolean is24h) {
        // The hour has to be read before the flag flips, because getSelectedHour decodes the
        // pickers according to the current format. The same hour is then shown in the other
        // format.
        int hour = getSelectedHour();
        PropertyAccess.setValue(is24hTimeFormatDelegate, delegatedProperties[0], is24h);
        // The choice is also saved, so onResume and later pages see the same format.
        SettingsStore.Companion.getInstance(this).setTimeFormat(this, is24h ? TimeFormat.FORMAT_24H : TimeFormat.FORMAT_12H);
        updateUnitButtons();
        updateHourPickers(hour);
    }

    /**
     * Returns the picked hour of day (0-23) from whichever hour picker is active.
     */
    public final int getSelectedHour() {
        int hour = 0;
        // In 24-hour mode the hour picker value is already the hour; a missing picker gives 0.
        if (is24hTimeFormat()) {
            NumberPickerView hourPicker = this.hourPicker;
            if (hourPicker != null) {
                hour = hourPicker.getValue();
            }
        } else {
            NumberPickerView hour12Picker = this.hour12Picker;
            // Index 11 displays "12": with PM it is noon (12), and with AM, or no AM/PM picker,
            // the result stays 0, which is midnight.
            if ((hour12Picker != null ? hour12Picker.getValue() : 0) == 11) {
                NumberPickerView amPmPicker = this.amPmPicker;
                if (amPmPicker != null && amPmPicker.getValue() == 1) {
                    hour = 12;
                }
            } else {
                NumberPickerView amPmPicker = this.amPmPicker;
                // For PM, index i means hour i+13; for example, index 6 ("7") gives 19.
                if (amPmPicker != null && amPmPicker.getValue() == 1) {
                    if (hour12Picker != null) {
                        hour = hour12Picker.getValue();
                    }
                    hour += 13;
                } else {
                    if (hour12Picker != null) {
                        hour = hour12Picker.getValue();
                    }
                    // For AM, index i means hour i+1; for example, index 6 ("7") gives 7.
                    hour++;
                }
            }
        }
        return hour;
    }

    public final TextView getTvUnit12() {
        return tvUnit12Delegate.getValue();
    }

    public final TextView getTvUnit24() {
        return tvUnit24Delegate.getValue();
    }

    /**
     * Reads through PropertyAccess so that the value set by switchTimeFormat is returned, not only
     * the first value loaded from settings.
     */
    public final boolean is24hTimeFormat() {
        return (Boolean) PropertyAccess.getValue(is24hTimeFormatDelegate, delegatedProperties[0]);
    }

    public final boolean isSelectGoalLoseWeight() {
        return selectGoalLoseWeightDelegate.getValue();
    }

    /**
     * Expects an hour from 0 to 23. It first shows the pickers for the current format, then writes
     * the hour into them.
     */
    public final void updateHourPickers(int hour) {
        // In 24h mode the AM/PM picker is GONE but the 12-hour picker is only INVISIBLE, so it
        // still takes up layout space.
        if (is24hTimeFormat()) {
            View amPmPicker = this.amPmPicker;
            if (amPmPicker != null) {
                amPmPicker.setVisibility(8);
            }
            View hour12Picker = this.hour12Picker;
            if (hour12Picker != null) {
                hour12Picker.setVisibility(4);
            }
            View hourPicker = this.hourPicker;
            if (hourPicker != null) {
                hourPicker.setVisibility(0);
            }
        } else {
            View amPmPicker = this.amPmPicker;
            if (amPmPicker != null) {
                amPmPicker.setVisibility(0);
            }
            View hour12Picker = this.hour12Picker;
            if (hour12Picker != null) {
                hour12Picker.setVisibility(0);
            }
            View hourPicker = this.hourPicker;
            if (hourPicker != null) {
                hourPicker.setVisibility(4);
            }
        }
        if (is24hTimeFormat()) {
            NumberPickerView hourPicker = this.hourPicker;
            if (hourPicker != null) {
                hourPicker.setValue(hour);
            }
        } else {
            // Detach the AM/PM toggle while the values below are set.
            NumberPickerView hour12Picker = this.hour12Picker;
            if (hour12Picker != null) {
                hour12Picker.setOnValueChangeListenerInScrolling(NoOpScrollListener.INSTANCE);
            }
            // Midnight becomes "12" AM, which is index 11 with AM.
            if (hour == 0) {
                NumberPickerView amPmPicker = this.amPmPicker;
                if (amPmPicker != null) {
                    amPmPicker.setValue(0);
                }
                if (hour12Picker != null) {
                    hour12Picker.setValue(11);
                }
            } else if (hour != 12) {
                // Afternoon hours move down by 13; for example, 19 gives index 6 ("7") with PM,
                // the reverse of getSelectedHour.
                if (hour > 12) {
                    if (hour12Picker != null) {
                        hour12Picker.setValue(hour - 13);
                    }
                    NumberPickerView amPmPicker = this.amPmPicker;
                    if (amPmPicker != null) {
                        amPmPicker.setValue(1);
                    }
                } else {
                    // Morning hours 1 to 11 become index hour-1; for example, 7 gives index 6
                    // ("7").
                    if (hour12Picker != null) {
                        hour12Picker.setValue(hour - 1);
                    }
                    NumberPickerView amPmPicker = this.amPmPicker;
                    if (amPmPicker != null) {
                        amPmPicker.setValue(0);
                    }
                }
            } else {
                // Noon becomes "12" PM, which is index 11 with PM.
                NumberPickerView amPmPicker = this.amPmPicker;
                if (amPmPicker != null) {
                    amPmPicker.setValue(1);
                }
                if (hour12Picker != null) {
                    hour12Picker.setValue(11);
                }
            }
            if (hour12Picker != null) {
                // Toggles AM/PM when the 12-hour picker moves between "11" and "12".
                hour12Picker.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
                    @Override
                    public final void onValueChangeInScrolling(NumberPickerView view, int oldValue, int newValue) {
                        // Scrolling between index 10 ("11") and index 11 ("12"), in either
                        // direction, flips AM and PM; for example, 11 AM scrolled up becomes 12
                        // PM.
                        if (oldValue == 10 && newValue == 11 || oldValue == 11 && newValue == 10) {
                            NumberPickerView amPmPicker = NewGuideLastMealActivity.this.amPmPicker;
                            if (amPmPicker != null) {
                                amPmPicker.setValue(amPmPicker.getValue() == 0 ? 1 : 0);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Highlights the button of the active format, with the 12h button on the left, using
     * theme-dependent drawables and colours.
     */
    public final void updateUnitButtons() {
        TextView view;
        Resources resources;
        int color;
        if (!is24hTimeFormat()) {
            getTvUnit12().setBackgroundResource(UnitDrawables.getSelectedLeftBg(themeType));
            getTvUnit12().setTextColor(getResources().getColor(UnitDrawables.getSelectedTextColor(themeType)));
            getTvUnit24().setBackgroundResource(UnitDrawables.getUnselectedRightBg(themeType));
            view = getTvUnit24();
            resources = getResources();
            color = UnitDrawables.getUnselectedTextColor(themeType);
        } else {
            getTvUnit12().setBackgroundResource(UnitDrawables.getUnselectedLeftBg(themeType));
            getTvUnit12().setTextColor(getResources().getColor(UnitDrawables.getUnselectedTextColor(themeType)));
            getTvUnit24().setBackgroundResource(UnitDrawables.getSelectedRightBg(themeType));
            view = getTvUnit24();
            resources = getResources();
            color = UnitDrawables.getSelectedTextColor(themeType);
        }
        // Both branches end here, so the 24h button's colour is always set after the branch picks
        // it.
        view.setTextColor(resources.getColor(color));
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onDestroy() {
        ActivityTracker.Companion.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Syncs with the stored format in case it changed while this page was not in front.
        // switchTimeFormat keeps the hour the user picked.
        if ((SettingsStore.Companion.getInstance(this).getTimeFormat() == TimeFormat.FORMAT_24H) != is24hTimeFormat()) {
            switchTimeFormat(!is24hTimeFormat());
        }
        TextView textView = tvNextDelegate.getValue();
        // The button reads "next" when a weight-loss page follows and "create my plan" otherwise.
        textView.setText(getString(isSelectGoalLoseWeight() ? R.string.td_next : R.string.create_my_plan));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_lastmeal_new;
    }

    @Override
    public void onPageShown() {
        // Logs a goal-specific show event, then adds this page to ActivityTracker; onDestroy
        // removes it again.
        if (isSelectGoalLoseWeight()) {
            Analytics.logEvent(Analytics.Companion.getInstance(this), this, "guide_newuser_11", "show_" + "last_meal",
                    null, 0L, 24);
        } else {
            AnalyticsTracker.INSTANCE.logShow(this, EventSource.LAST_MEAL);
        }
        ActivityTracker.Companion.getInstance().add(this);
    }

    @Override
    public void initViews() {
        this.hourPicker = (NumberPickerView) findViewById(R.id.npv_hour);
        this.hour12Picker = (NumberPickerView) findViewById(R.id.npv_hour_12);
        this.minutePicker = (NumberPickerView) findViewById(R.id.npv_minute);
        this.amPmPicker = (NumberPickerView) findViewById(R.id.npv_am_pm);
        // The unit buttons show the same format string filled with "12" and "24".
        getTvUnit12().setText(getString(R.string.x_h, "12"));
        getTvUnit24().setText(getString(R.string.x_h, "24"));
        // ClickListener type codes: 0 close, 1 skip, 2 next, 3 switch to 12h, 4 switch to 24h.
        findViewById(R.id.iv_close).setOnClickListener(new ClickListener(0, this));
        findViewById(R.id.tv_skip).setOnClickListener(new ClickListener(1, this));
        tvNextDelegate.getValue().setOnClickListener(new ClickListener(2, this));
        TextView textView3 = tvTitleDelegate.getValue();
        textView3.setText(Html.fromHtml(getString(R.string.when_last_meal_format)));
        getTvUnit12().setOnClickListener(new ClickListener(3, this));
        getTvUnit24().setOnClickListener(new ClickListener(4, this));
        ImageView imageView = iconIvDelegate.getValue();
        ThemeType themeType = this.themeType;
        // Theme ordinal 0 uses the plain background image and ordinal 1 the dark one. Any other
        // ordinal throws NoWhenBranchMatchedException.
        int ordinal = themeType.ordinal();
        int imageRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            imageRes = R.drawable.pic_ic_lastmeal_bg_dark;
        } else {
            imageRes = R.drawable.pic_ic_lastmeal_bg;
        }
        imageView.setImageResource(imageRes);
        ImageView imageView2 = iconIvDelegate.getValue();
        // A scaleX of -1 mirrors the icon horizontally for right-to-left languages.
        imageView2.setScaleX(LanguageUtils.Companion.isRtl(this) ? -1.0f : 1.0f);
        // Milliseconds since midnight of the stored work-day dinner; it fills the pickers as the
        // starting value.
        long lastMeal = GoalStore.Companion.getInstance(this).getMealTime(DayType.WORK_DAY, MealType.DINNER);
        NumberPickerView numberPickerView2 = this.hourPicker;
        if (numberPickerView2 != null) {
            String string = getString(R.string.roboto_medium);
            numberPickerView2.setContentTextTypeface(Typeface.create(string, 0));
            // Only the range is set here; the hour value comes later from updateHourPickers.
            PickerUtils.initHourPicker(numberPickerView2, 0, 23);
        }
        NumberPickerView numberPickerView3 = this.minutePicker;
        if (numberPickerView3 != null) {
            String string2 = getString(R.string.roboto_medium);
            numberPickerView3.setContentTextTypeface(Typeface.create(string2, 0));
            PickerUtils.initMinutePicker(numberPickerView3, 0, 59);
            // Takes the minutes part: the remainder after whole hours divided by 60000. For
            // example, 70,200,000 % 3600000 = 1,800,000, which gives 30.
            numberPickerView3.setValue((int) (lastMeal % 3600000L / 60000L));
        }
        NumberPickerView numberPickerView4 = this.amPmPicker;
        if (numberPickerView4 != null) {
            String string3 = getString(R.string.roboto_medium);
            numberPickerView4.setContentTextTypeface(Typeface.create(string3, 0));
            String string4 = getResources().getString(R.string.am);
            String string5 = getResources().getString(R.string.pm);
            numberPickerView4.setDisplayedValues(new String[]{string4, string5});
            numberPickerView4.setMinValue(0);
            numberPickerView4.setMaxValue(1);
        }
        NumberPickerView numberPickerView5 = this.hour12Picker;
        if (numberPickerView5 != null) {
            String string6 = getString(R.string.roboto_medium);
            numberPickerView5.setContentTextTypeface(Typeface.create(string6, 0));
            // Displays "1" to "12" for indexes 0 to 11, the mapping that getSelectedHour and
            // updateHourPickers rely on.
            String[] strArr = new String[12];
            for (int i = 0; i < 12; i++) {
                strArr[i] = String.valueOf(i + 1);
            }
            numberPickerView5.setDisplayedValues(strArr);
            numberPickerView5.setMinValue(0);
            numberPickerView5.setMaxValue(11);
        }
        // Must run after every picker has its range set. For example, 70,200,000 / 3600000 gives
        // hour 19.
        updateHourPickers((int) (lastMeal / 3600000L));
        // Runs after the pickers so the unit buttons match the format they show.
        updateUnitButtons();
    }

    /**
     * Sends one click to an activity method chosen by type; target must be a
     * NewGuideLastMealActivity.
     */
    public static final class ClickListener implements View.OnClickListener {
        public final int type;
        public final Object target;

        public ClickListener(int type, Object target) {
            this.type = type;
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            NewGuideLastMealActivity activity = (NewGuideLastMealActivity) target;
            switch (type) {
                case 0:
                    activity.handleBack();
                    return;
                // Skip, like next, saves the time now on the pickers and moves on; only the logged
                // event name differs.
                case 1:
                    if (activity.isSelectGoalLoseWeight()) {
                        Analytics.logEvent(Analytics.Companion.getInstance(activity), activity, "guide_newuser_11",
                                "skip_last_meal", null, 0L, 24);
                    } else {
                        Analytics.logEvent(Analytics.Companion.getInstance(activity), activity, "guide_newuser_11",
                                "skip_" + "last_meal" + "_health", null, 0L, 24);
                    }
                    saveLastMealAndNext(activity);
                    return;
                case 2:
                    if (activity.isSelectGoalLoseWeight()) {
                        Analytics.logEvent(Analytics.Companion.getInstance(activity), activity, "guide_newuser_11",
                                "next_last_meal", null, 0L, 24);
                    } else {
                        Analytics.logEvent(Analytics.Companion.getInstance(activity), activity, "guide_newuser_11",
                                "next_" + "last_meal" + "_health", null, 0L, 24);
                    }
                    saveLastMealAndNext(activity);
                    return;
                // Each unit button switches only when the other format is active, so tapping the
                // active button does nothing.
                case 3:
                    if (activity.is24hTimeFormat()) {
                        activity.switchTimeFormat(false);
                    }
                    return;
                case 4:
                    if (!activity.is24hTimeFormat()) {
                        activity.switchTimeFormat(true);
                    }
                    return;
                default:
                    // Any unknown type code throws a NullPointerException.
                    throw null;
            }
        }
    }

    /**
     * Type 0 gives whether the stored time format is 24h, and type 1 whether the goals include
     * LOSE_WEIGHT. Any other type throws a NullPointerException.
     */
    public static final class BooleanProvider extends Lambda<Boolean> implements Function0<Boolean> {
        public final int type;
        public final Object target;

        public BooleanProvider(int type, Object target) {
            super(0);
            this.type = type;
            this.target = target;
        }

        @Override
        public final Boolean invoke() {
            if (type != 0) {
                if (type != 1) {
                    throw null;
                }
                return GoalStore.Companion.getInstance((NewGuideLastMealActivity) target).getGoals().contains(GoalType.LOSE_WEIGHT);
            }
            return SettingsStore.Companion.getInstance((NewGuideLastMealActivity) target).getTimeFormat() == TimeFormat.FORMAT_24H;
        }
    }

    /**
     * Looks up one of this page's text views by type code: 0 next button, 1 title, 2 12h button, 3
     * 24h button. Any other code throws a NullPointerException.
     */
    public static final class ViewProvider extends Lambda<TextView> implements Function0<TextView> {
        public final int type;
        public final Object target;

        public ViewProvider(int type, Object target) {
            super(0);
            this.type = type;
            this.target = target;
        }

        @Override
        public final TextView invoke() {
            NewGuideLastMealActivity activity = (NewGuideLastMealActivity) target;
            switch (type) {
                case 0:
                    return (TextView) activity.findViewById(R.id.tv_bt_next);
                case 1:
                    return (TextView) activity.findViewById(R.id.tv_title);
                case 2:
                    return (TextView) activity.findViewById(R.id.tv_unit_12);
                case 3:
                    return (TextView) activity.findViewById(R.id.tv_unit_24);
                default:
                    throw null;
            }
        }
    }

    /**
     * Shared instance that ignores scroll changes; it stands in for the AM/PM toggle while
     * updateHourPickers sets values.
     */
    public static final class NoOpScrollListener implements NumberPickerView.OnValueChangeListenerInScrolling {
        public static final NoOpScrollListener INSTANCE = new NoOpScrollListener();

        @Override
        public final void onValueChangeInScrolling(NumberPickerView view, int oldValue, int newValue) {
        }
    }
}
