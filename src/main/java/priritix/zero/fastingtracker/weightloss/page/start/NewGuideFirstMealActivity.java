/*
 * Shows an onboarding page where the user picks the time of their first meal on wheel pickers, in
 * 12-hour or 24-hour form, and stores it as the breakfast time. initViews preloads the pickers
 * from the saved work-day breakfast time in milliseconds since midnight; updatePickers shows the
 * wheel set for the current format and writes the hour into it, and getSelectedHour turns either
 * set back into an hour from 0 to 23. setIs24hFormat links the two by reading the hour before
 * flipping the format, and saveFirstMeal, called from ClickHandler, writes hour and minute back
 * for work days and weekends.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import base.BaseActivity;
import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker;
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.data.model.PropertyAccess;
import app.model.ThemeType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;
import priritix.zero.fastingtracker.weightloss.utils.LanguageUtils;
import priritix.zero.fastingtracker.weightloss.utils.LazyValue;
import priritix.zero.fastingtracker.weightloss.utils.UnitDrawables;
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics;
import priritix.zero.fastingtracker.weightloss.utils.analytics.AnalyticsTracker;
import priritix.zero.fastingtracker.weightloss.utils.analytics.EventSource;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;
import picker.PickerUtils;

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

public final class NewGuideFirstMealActivity extends BaseActivity {
    /**
     * Holds the current format flag; it starts from BooleanProvider index 0, which reads the
     * stored setting, and is overwritten by setIs24hFormat through PropertyAccess with entry 0 of
     * $$delegatedProperties.
     */
    public final LazyValue<Boolean> is24hTimeFormat$delegate = new LazyValue<>(new BooleanProvider(0, this));
    /**
     * The picker fields stay null until initViews looks them up, and every use of them checks for
     * null.
     */
    public NumberPickerView npvAmPm;
    public NumberPickerView npvHour;
    public NumberPickerView npvHour12;
    public NumberPickerView npvMinute;
    /**
     * These views and the goal flag are fetched once, on first access, through kotlin Lazy, so
     * they must not be read before the layout is in place, and isSelectGoalLoseWeight keeps its
     * first value for the life of the page.
     */
    public final Lazy iconIv$delegate = LazyKt.lazy(new IconViewProvider());
    public final Lazy tvUnit12$delegate = LazyKt.lazy(new TextViewProvider(1, this));
    public final Lazy tvUnit24$delegate = LazyKt.lazy(new TextViewProvider(2, this));
    public final Lazy tvTitle$delegate = LazyKt.lazy(new TextViewProvider(0, this));
    public final Lazy isSelectGoalLoseWeight$delegate = LazyKt.lazy(new BooleanProvider(1, this));
    /**
     * Property metadata passed to PropertyAccess; index 0 must stay the is24hTimeFormat entry,
     * since both is24hTimeFormat and setIs24hFormat read it.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;

    static {
        KProperty[] properties = new KProperty[6];
        properties[0] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFirstMealActivity.class),
                "is24hTimeFormat", "is24hTimeFormat()Z");
        properties[1] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFirstMealActivity.class),
                "iconIv", "getIconIv()Landroid/widget/ImageView;");
        properties[2] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFirstMealActivity.class),
                "tvUnit12", "getTvUnit12()Landroid/widget/TextView;");
        properties[3] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFirstMealActivity.class),
                "tvUnit24", "getTvUnit24()Landroid/widget/TextView;");
        properties[4] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFirstMealActivity.class),
                "tvTitle", "getTvTitle()Landroid/widget/TextView;");
        properties[5] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewGuideFirstMealActivity.class),
                "isSelectGoalLoseWeight", "isSelectGoalLoseWeight()Z");
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public final class IconViewProvider extends Lambda<ImageView> implements Function0<ImageView> {
        public IconViewProvider() {
            super(0);
        }

        @Override
        public ImageView invoke() {
            return (ImageView) NewGuideFirstMealActivity.this.findViewById(R.id.icon_iv);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_guide_firstmeal_new;
    }

    @Override
    public void initViews() {
        this.npvHour = (NumberPickerView) findViewById(R.id.npv_hour);
        this.npvHour12 = (NumberPickerView) findViewById(R.id.npv_hour_12);
        this.npvMinute = (NumberPickerView) findViewById(R.id.npv_minute);
        this.npvAmPm = (NumberPickerView) findViewById(R.id.npv_am_pm);
        TextView textView = getTvUnit12();
        textView.setText(getString(R.string.x_h, new Object[]{"12"}));
        TextView textView2 = getTvUnit24();
        textView2.setText(getString(R.string.x_h, new Object[]{"24"}));
        findViewById(R.id.iv_close).setOnClickListener(new ClickHandler(0, this));
        findViewById(R.id.tv_skip).setOnClickListener(new ClickHandler(1, this));
        findViewById(R.id.tv_bt_next).setOnClickListener(new ClickHandler(2, this));
        TextView textView3 = (TextView) this.tvTitle$delegate.getValue();
        textView3.setText(Html.fromHtml(getString(R.string.when_first_meal_format)));
        getTvUnit12().setOnClickListener(new ClickHandler(3, this));
        getTvUnit24().setOnClickListener(new ClickHandler(4, this));
        ImageView imageView = (ImageView) this.iconIv$delegate.getValue();
        ThemeType themeType = this.themeType;
        // Ordinal 0 gets the light picture and 1 the dark one; any other theme ordinal stops
        // initViews with NoWhenBranchMatchedException.
        switch (themeType.ordinal()) {
            case 0:
                imageView.setImageResource(R.drawable.pic_firstmeal_bg);
                break;
            case 1:
                imageView.setImageResource(R.drawable.pic_firstmeal_bg_dark);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ImageView imageView2 = (ImageView) this.iconIv$delegate.getValue();
        // A scale of -1 mirrors the picture horizontally for right-to-left languages.
        imageView2.setScaleX(LanguageUtils.Companion.isRtl(this) ? -1.0f : 1.0f);
        // The stored time is milliseconds since midnight; for 27000000 the hour is 27000000 /
        // 3600000 = 7 and the minute is (27000000 % 3600000) / 60000 = 30, so the page opens at
        // 7:30. Only the work-day value is read, although saveFirstMeal writes weekends too.
        long l = GoalStore.Companion.getInstance(this).getMealTime(DayType.WORK_DAY, MealType.BREAKFAST);
        NumberPickerView numberPickerView = this.npvHour;
        if (numberPickerView != null) {
            String string = getString(R.string.roboto_medium);
            numberPickerView.setContentTextTypeface(Typeface.create(string, 0));
            // The 24-hour wheel gets its range here but no value; updatePickers sets it below once
            // the format is known.
            PickerUtils.setHourRange(numberPickerView, 0, 23);
        }
        NumberPickerView numberPickerView2 = this.npvMinute;
        if (numberPickerView2 != null) {
            String string2 = getString(R.string.roboto_medium);
            numberPickerView2.setContentTextTypeface(Typeface.create(string2, 0));
            PickerUtils.setMinuteRange(numberPickerView2, 0, 59);
            numberPickerView2.setValue((int) ((l % ((long) 3600000)) / ((long) 60000)));
        }
        NumberPickerView numberPickerView3 = this.npvAmPm;
        if (numberPickerView3 != null) {
            String string3 = getString(R.string.roboto_medium);
            numberPickerView3.setContentTextTypeface(Typeface.create(string3, 0));
            // Index 0 of this wheel is AM and 1 is PM, a mapping that updatePickers and
            // getSelectedHour both rely on.
            numberPickerView3.setDisplayedValues(new String[]{getResources().getString(R.string.am), getResources().getString(R.string.pm)});
            numberPickerView3.setMinValue(0);
            numberPickerView3.setMaxValue(1);
        }
        NumberPickerView numberPickerView4 = this.npvHour12;
        if (numberPickerView4 != null) {
            String string4 = getString(R.string.roboto_medium);
            numberPickerView4.setContentTextTypeface(Typeface.create(string4, 0));
            // Index i shows the label i + 1, so index 0 reads 1 and index 11 reads 12; the hour
            // math in updatePickers and getSelectedHour depends on this offset.
            String[] objArr = new String[12];
            for (int i = 0; i < 12; i++) {
                objArr[i] = String.valueOf(i + 1);
            }
            numberPickerView4.setDisplayedValues(objArr);
            numberPickerView4.setMinValue(0);
            numberPickerView4.setMaxValue(11);
        }
        // Must run after all pickers are configured, since it sets values within the ranges set
        // above and shows or hides the wheels by format.
        updatePickers((int) (l / ((long) 3600000)));
        updateUnitStyles();
    }

    @Override
    public void onDestroy() {
        // Pairs with addActivity in onPageShown, so the tracker drops this page once it is
        // destroyed.
        ActivityTracker.Companion.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Follow a time format changed elsewhere while this page was in the background
        if ((SettingsStore.Companion.getInstance(this).getTimeFormat() == TimeFormat.FORMAT_24H) != is24hTimeFormat()) {
            // Going through setIs24hFormat keeps the selected hour, restyles the labels and writes
            // the same format back to the store.
            setIs24hFormat(!is24hTimeFormat());
        }
    }

    @Override
    public void onPageShown() {
        // With weight loss chosen the show event goes to Analytics with label show_first_meal;
        // otherwise AnalyticsTracker logs it with the FIRST_MEAL source.
        if (isSelectGoalLoseWeight()) {
            String str2 = "first_meal";
            Analytics analytics = Analytics.Companion.getInstance(this);
            StringBuilder sb = new StringBuilder();
            sb.append("show_");
            sb.append(str2);
            Analytics.logEvent(analytics, this, "guide_newuser_11", sb.toString(), null, 0, 24);
        } else {
            AnalyticsTracker.Companion.logShow(this, EventSource.FIRST_MEAL);
        }
        // Registers the page with ActivityTracker, which trackBack later asks to handle the back
        // action.
        ActivityTracker.Companion.getInstance().addActivity(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so what back does rests on
        // ActivityTracker.handleBack; the close icon runs the same path through ClickHandler index
        // 0.
        trackBack();
    }

    public final void trackBack() {
        if (isSelectGoalLoseWeight()) {
            String str2 = "first_meal";
            Analytics analytics = Analytics.Companion.getInstance(this);
            StringBuilder sb = new StringBuilder();
            sb.append("back_");
            sb.append(str2);
            Analytics.logEvent(analytics, this, "guide_newuser_11", sb.toString(), null, 0, 24);
        } else {
            AnalyticsTracker.Companion.logBack(this, EventSource.FIRST_MEAL);
        }
        ActivityTracker.Companion.getInstance().handleBack(this);
    }

    public final void setIs24hFormat(boolean z) {
        // The hour is read before the flag changes, because getSelectedHour reads the wheels of
        // the current format; reading afterwards would take the value from the hidden wheel, which
        // is not kept in step. For example 3 PM on the 12-hour wheels gives 15, which
        // updatePickers then puts on the 24-hour wheel.
        int selectedHour = getSelectedHour();
        PropertyAccess.setValue(this.is24hTimeFormat$delegate, $$delegatedProperties[0], Boolean.valueOf(z));
        // The choice is persisted at once, so the next onResume check finds the store and the flag
        // in agreement.
        SettingsStore.Companion.getInstance(this).setTimeFormat(this, z ? TimeFormat.FORMAT_24H : TimeFormat.FORMAT_12H);
        updateUnitStyles();
        updatePickers(selectedHour);
    }

    public final void updateUnitStyles() {
        TextView textView;
        Resources resources;
        int color;
        // The 12h label is the left segment and 24h the right; exactly one gets the selected
        // background and text colour for the current theme, and the last line applies the colour
        // chosen in either branch to the label that branch picked.
        if (!is24hTimeFormat()) {
            TextView textView2 = getTvUnit12();
            textView2.setBackgroundResource(UnitDrawables.leftSelectedBackground(this.themeType));
            TextView textView3 = getTvUnit12();
            textView3.setTextColor(getResources().getColor(UnitDrawables.selectedTextColor(this.themeType)));
            getTvUnit24().setBackgroundResource(UnitDrawables.rightUnselectedBackground(this.themeType));
            textView = getTvUnit24();
            resources = getResources();
            color = UnitDrawables.unselectedTextColor(this.themeType);
        } else {
            TextView textView4 = getTvUnit12();
            textView4.setBackgroundResource(UnitDrawables.leftUnselectedBackground(this.themeType));
            TextView textView5 = getTvUnit12();
            textView5.setTextColor(getResources().getColor(UnitDrawables.unselectedTextColor(this.themeType)));
            getTvUnit24().setBackgroundResource(UnitDrawables.rightSelectedBackground(this.themeType));
            textView = getTvUnit24();
            resources = getResources();
            color = UnitDrawables.selectedTextColor(this.themeType);
        }
        textView.setTextColor(resources.getColor(color));
    }

    public final boolean is24hTimeFormat() {
        // Reads the flag through PropertyAccess with property entry 0; setIs24hFormat is where the
        // shown code changes it.
        return ((Boolean) PropertyAccess.getValue(this.is24hTimeFormat$delegate, $$delegatedProperties[0])).booleanValue();
    }

    public final void updatePickers(int selectedHour) {
        // Visibility codes are the View constants 0 visible, 4 invisible and 8 gone. The unused
        // hour wheel is made invisible so it keeps its place in the layout, while the AM/PM wheel
        // is removed entirely in 24-hour mode.
        if (is24hTimeFormat()) {
            NumberPickerView npvAmPm2 = this.npvAmPm;
            if (npvAmPm2 != null) {
                npvAmPm2.setVisibility(8);
            }
            NumberPickerView npvHour122 = this.npvHour12;
            if (npvHour122 != null) {
                npvHour122.setVisibility(4);
            }
            NumberPickerView npvHour242 = this.npvHour;
            if (npvHour242 != null) {
                npvHour242.setVisibility(0);
            }
        } else {
            NumberPickerView npvAmPm3 = this.npvAmPm;
            if (npvAmPm3 != null) {
                npvAmPm3.setVisibility(0);
            }
            NumberPickerView npvHour123 = this.npvHour12;
            if (npvHour123 != null) {
                npvHour123.setVisibility(0);
            }
            NumberPickerView npvHour243 = this.npvHour;
            if (npvHour243 != null) {
                npvHour243.setVisibility(4);
            }
        }
        // In 24-hour mode the hour goes straight onto the wheel; the 12-hour branch maps it to a
        // wheel index plus AM or PM.
        if (is24hTimeFormat()) {
            NumberPickerView npvHour244 = this.npvHour;
            if (npvHour244 != null) {
                npvHour244.setValue(selectedHour);
            }
        } else {
            // Detach the AM/PM toggle while the values are set programmatically
            NumberPickerView npvHour124 = this.npvHour12;
            if (npvHour124 != null) {
                npvHour124.setOnValueChangeListenerInScrolling(NoOpValueListener.INSTANCE);
            }
            // Hours map as follows: 0 to index 11 with AM, 12 to index 11 with PM, 1 to 11 to
            // index hour - 1 with AM, and 13 to 23 to index hour - 13 with PM. For example 15
            // gives index 2, shown as 3, with PM.
            if (selectedHour != 0) {
                if (selectedHour != 12) {
                    if (selectedHour <= 12) {
                        NumberPickerView npvHour125 = this.npvHour12;
                        if (npvHour125 != null) {
                            npvHour125.setValue(selectedHour - 1);
                        }
                        NumberPickerView npvAmPm4 = this.npvAmPm;
                        if (npvAmPm4 != null) {
                            npvAmPm4.setValue(0);
                        }
                    } else {
                        NumberPickerView npvHour126 = this.npvHour12;
                        if (npvHour126 != null) {
                            npvHour126.setValue(selectedHour - 13);
                        }
                        NumberPickerView npvAmPm5 = this.npvAmPm;
                        if (npvAmPm5 != null) {
                            npvAmPm5.setValue(1);
                        }
                    }
                } else {
                    NumberPickerView npvAmPm6 = this.npvAmPm;
                    if (npvAmPm6 != null) {
                        npvAmPm6.setValue(1);
                    }
                    NumberPickerView npvHour127 = this.npvHour12;
                    if (npvHour127 != null) {
                        npvHour127.setValue(11);
                    }
                }
            } else {
                NumberPickerView npvAmPm7 = this.npvAmPm;
                if (npvAmPm7 != null) {
                    npvAmPm7.setValue(0);
                }
                NumberPickerView npvHour128 = this.npvHour12;
                if (npvHour128 != null) {
                    npvHour128.setValue(11);
                }
            }
            // The toggle is attached again only after both wheels hold their final values.
            NumberPickerView npvHour129 = this.npvHour12;
            if (npvHour129 != null) {
                npvHour129.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
                    @Override
                    public final void onValueChangeInScrolling(NumberPickerView view, int oldValue, int newValue) {
                        // Flip AM/PM when the hour wheel moves between "11" and "12"
                        if (oldValue == 10 && newValue == 11 || oldValue == 11 && newValue == 10) {
                            NumberPickerView amPm = NewGuideFirstMealActivity.this.npvAmPm;
                            if (amPm != null) {
                                // Moving between the labels 11 and 12 in either direction crosses
                                // noon or midnight, so the AM/PM wheel flips: scrolling from 11 AM
                                // to 12 gives 12 PM.
                                amPm.setValue(amPm.getValue() == 0 ? 1 : 0);
                            }
                        }
                    }
                });
            }
        }
    }

    // Hour of day (0-23) from whichever picker is currently in use
    public final int getSelectedHour() {
        // Inverts the 12-hour mapping in updatePickers: index 11 gives 12 for PM and 0 for AM, and
        // other indexes add 13 for PM and 1 for AM, so index 2 with PM gives 15. A missing hour
        // wheel reads as index 0 and a missing AM/PM wheel as AM.
        int i2 = 0;
        if (is24hTimeFormat()) {
            NumberPickerView numberPickerView = this.npvHour;
            if (numberPickerView != null) {
                i2 = numberPickerView.getValue();
            }
        } else {
            NumberPickerView numberPickerView2 = this.npvHour12;
            if ((numberPickerView2 != null ? numberPickerView2.getValue() : 0) == 11) {
                NumberPickerView numberPickerView3 = this.npvAmPm;
                if (numberPickerView3 != null && numberPickerView3.getValue() == 1) {
                    i2 = 12;
                }
            } else {
                NumberPickerView numberPickerView4 = this.npvAmPm;
                if (numberPickerView4 != null && numberPickerView4.getValue() == 1) {
                    NumberPickerView numberPickerView5 = this.npvHour12;
                    if (numberPickerView5 != null) {
                        i2 = numberPickerView5.getValue();
                    }
                    i2 += 13;
                } else {
                    NumberPickerView numberPickerView5 = this.npvHour12;
                    if (numberPickerView5 != null) {
                        i2 = numberPickerView5.getValue();
                    }
                    i2++;
                }
            }
        }
        return i2;
    }

    public final TextView getTvUnit12() {
        Lazy lazy = this.tvUnit12$delegate;
        return (TextView) lazy.getValue();
    }

    public final TextView getTvUnit24() {
        Lazy lazy = this.tvUnit24$delegate;
        return (TextView) lazy.getValue();
    }

    /**
     * Cached on first call, so a goal change made while the page is open does not affect the event
     * labels.
     */
    public final boolean isSelectGoalLoseWeight() {
        Lazy lazy = this.isSelectGoalLoseWeight$delegate;
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    /**
     * Static so ClickHandler can call it with the activity. Stores hour * 3600000 + minute *
     * 60000, so 7:30 becomes 25200000 + 1800000 = 27000000, the same form initViews reads back; a
     * missing minute picker counts as 0.
     */
    public static final void saveFirstMeal(NewGuideFirstMealActivity newGuideFirstMealActivity) {
        int i;
        int hour = newGuideFirstMealActivity.getSelectedHour();
        NumberPickerView numberPickerView = newGuideFirstMealActivity.npvMinute;
        long j = ((long) hour) * ((long) 3600000);
        if (numberPickerView != null) {
            i = numberPickerView.getValue();
        } else {
            i = 0;
        }
        long j2 = j + (((long) i) * ((long) 60000));
        GoalStore instance = GoalStore.Companion.getInstance(newGuideFirstMealActivity);
        DayType dayType = DayType.WORK_DAY;
        MealType mealType = MealType.BREAKFAST;
        instance.setMealTime(newGuideFirstMealActivity, dayType, mealType, j2);
        // The same time is written for weekends too, so both day types share one first-meal time.
        GoalStore.Companion.getInstance(newGuideFirstMealActivity).setMealTime(newGuideFirstMealActivity, DayType.WEEKEND, mealType, j2);
    }
}
