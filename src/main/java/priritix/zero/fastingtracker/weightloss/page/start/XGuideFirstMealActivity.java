/*
 * Lets the user pick a time of day on hour, minute and AM/PM wheels, fills the wheels from the
 * stored PRIMARY time, and saves the result back as milliseconds from 00:00. initViews wires the
 * views and reads the stored time. getSelectedHour and updatePickers convert between the hour of
 * day and whichever wheels the current 12- or 24-hour mode shows. The mode flag lives in
 * hourFormatState and is mirrored in AppPrefs by setHourFormat, and onResume re-syncs it with
 * AppPrefs. Going forward saves the time and opens XGuideLastMealActivity; going back opens
 * XGuideWantReachActivity; both finish this screen.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.Analytics;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import callback.ValueChangeListener;

import s4.Delegate;
import s4.Delegates;
import s4.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import listener.HourValueListener;

import locale.LocaleHelper;

import model.HourFormat;
import model.PrefEntity;
import model.PrefKeys;

import picker.PickerUtils;

import app.repository.AppPrefs;
import prefs.Prefs;

import kotlin.reflect.KProperty;

import style.TextStyles;

import app.text.Strings;

import theme.ThemeHelper;

import ui.ColorResolver;
import ui.ThemeUtils;
import ui.Unit12ClickHandler;
import ui.Unit24ClickHandler;

import kotlin.LazyKt;

public final class XGuideFirstMealActivity extends BaseActivity {

    /**
     * Holds the only property reference, used as the key whenever hourFormatState is read or
     * written through Delegates.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion companion;
    /**
     * Wheel for 24-hour mode. All four wheels come from findViewById in initViews and may be null,
     * so each use checks for null first.
     */
    public NumberPickerView hourPicker;
    public NumberPickerView hour12Picker;
    /**
     * In 12-hour mode this wheel's value is read as an index: i from 0 to 10 means hour i+1, and
     * 11 means 12 o'clock.
     */
    public NumberPickerView minutePicker;
    /**
     * Value 1 means PM and any other value means AM, as getSelectedHour reads it.
     */
    public NumberPickerView amPmPicker;

    // true when the 24-hour picker is shown, false for the 12-hour picker with AM/PM
    public final Delegate hourFormatState = Delegates.create(new HourFormatCheck());
    /**
     * Each view is found on first getValue through the provider classes below and then reused.
     */
    public final Lazy iconView = LazyKt.lazy(new IconProvider());
    public final Lazy unit12Label = LazyKt.lazy(new Unit12Provider());
    public final Lazy unit24Label = LazyKt.lazy(new Unit24Provider());

    static {
        // The array has one element, matching the single delegated property, hourFormatState.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(XGuideFirstMealActivity.class, Strings.decode("", ""),
                Strings.decode("", ""), 0);
        properties[0] = property;
        delegatedProperties = properties;
        companion = new Companion();
    }

    /**
     * Sends two show events each time the page is tracked.
     */
    @Override
    public final void trackPageView() {
        Analytics.Companion.logShowEvent(this, Strings.decode("", ""));
        Analytics.Companion.logShowEventDetail(this, Strings.decode("", ""));
    }

    /**
     * Finds the wheels, wires the top bar, the next button and the format labels, then fills the
     * wheels from the stored PRIMARY time.
     */
    @Override
    public final void initViews() {
        this.hourPicker = (NumberPickerView) findViewById(R.id.npv_hour);
        this.hour12Picker = (NumberPickerView) findViewById(R.id.npv_hour_12);
        this.minutePicker = (NumberPickerView) findViewById(R.id.npv_minute);
        this.amPmPicker = (NumberPickerView) findViewById(R.id.npv_am_pm);
        // Both labels get the same format string with different arguments.
        getUnit12Label().setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_first_meal_076f, Strings.decode("", "")));
        getUnit24Label().setText(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_first_meal_076f, Strings.decode("", "")));
        final XGuideTopView xGuideTopView = (XGuideTopView) this.findViewById(R.id.guide_top_view);
        // The proceed path does the same as NextClick: it logs, saves the time, opens the next
        // step and finishes.
        xGuideTopView.setListener(new XGuideTopView.Listener() {
            @Override
            public final void onProceed() {
                String event = Strings.decode("", "");
                XGuideFirstMealActivity activity = XGuideFirstMealActivity.this;
                Analytics.Companion.logSkipEvent(activity, event);
                Analytics.Companion.logSkipEventDetail(activity, Strings.decode("", ""));
                // The time is saved before the next activity starts and before this one finishes.
                XGuideFirstMealActivity.saveMealTime(activity);
                XGuideLastMealActivity.Launcher.start(activity);
                Strings.decode("", "");
                activity.finish();
            }

            @Override
            public final void onBack() {
                XGuideFirstMealActivity.this.navigateToWantReach();
            }
        });
        // The title string goes through Html.fromHtml, so markup inside the resource is rendered
        // rather than shown as text.
        Spanned fromHtml = Html.fromHtml(getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_first_meal_0741));
        xGuideTopView.setTitleText(fromHtml);
        View nextButton = findViewById(R.id.tv_bt_next);
        ViewUtils.setOnClick(nextButton, new NextClick());
        getUnit12Label().setOnClickListener(new Unit12ClickHandler(this, 3));
        getUnit24Label().setOnClickListener(new Unit24ClickHandler(this, 4));
        ((ImageView) this.iconView.getValue()).setImageResource(ColorResolver.getThemeMode("", "", themeMode) == 0 ? (int) R.drawable.pic_firstmeal_bg : (int) R.drawable.pic_firstmeal_bg_dark);
        ((ImageView) this.iconView.getValue()).setScaleX(LocaleHelper.isRtl(this) ? -1.0F : 1.0F);
        Prefs prefs = Prefs.companion.get(this);
        // Stored as milliseconds from 00:00; for example, 27,900,000 stands for 7:45.
        long savedTime = prefs.getTime(PrefKeys.PRIMARY, PrefEntity.DEFAULT);
        NumberPickerView it = this.hourPicker;
        if (it != null) {
            PickerUtils.applyStyle(this, it);
            PickerUtils.setRange(it, 0, 23, true);
        }
        NumberPickerView it2 = this.minutePicker;
        if (it2 != null) {
            PickerUtils.applyStyle(this, it2);
            PickerUtils.setRange(it2, 0, 59, true);
            // Minute part of the stored time: 27,900,000 % 3,600,000 = 2,700,000, and 2,700,000 /
            // 60,000 = 45.
            it2.setValue((int) ((savedTime % 3600000) / 60000));
        }
        NumberPickerView it3 = this.amPmPicker;
        if (it3 != null) {
            PickerUtils.applyStyle(this, it3);
            PickerUtils.setupAmPm(it3);
        }
        NumberPickerView it4 = this.hour12Picker;
        if (it4 != null) {
            PickerUtils.applyStyle(this, it4);
            // getSelectedHour reads this wheel's value as an index in which 11 is 12 o'clock.
            PickerUtils.setRange(it4, 1, 12, false);
        }
        // The hour wheels get their value only here. For example, 27,900,000 / 3,600,000 = 7 with
        // integer division. updatePickers also decides which wheels are visible.
        updatePickers((int) (savedTime / 3600000));
        // Highlights whichever format label matches the current flag.
        updateUnitStyle();
    }

    public final void setHourFormat(boolean is24Hour) {
        // The hour is read before the flag changes, because getSelectedHour picks its wheels by
        // the flag. For example, 3 PM in 12-hour mode (index 2, PM) is read as 15, and after the
        // switch the 24-hour wheel is set to 15.
        int hour = getSelectedHour();
        Delegates.setValue(hourFormatState, delegatedProperties[0], is24Hour);
        // Persisting the format keeps AppPrefs in step with the flag, which onResume and
        // HourFormatCheck compare against.
        AppPrefs.companion.get(this).setHourFormat(this, is24Hour ? HourFormat.HOUR_24 : HourFormat.HOUR_12);
        updateUnitStyle();
        updatePickers(hour);
    }

    // Returns the hour of day (0-23); in 12-hour mode picker index 11 stands for 12 o'clock.
    public final int getSelectedHour() {
        int hour;
        if (is24HourFormat()) {
            NumberPickerView numberPickerView = this.hourPicker;
            if (numberPickerView != null) {
                hour = numberPickerView.getValue();
            } else {
                hour = 0;
            }
        } else {
            NumberPickerView numberPickerView2 = this.hour12Picker;
            int rawHour12 = numberPickerView2 != null ? numberPickerView2.getValue() : 0;
            // Example: index 2 with PM gives 2 + 13 = 15, and index 2 with AM gives 2 + 1 = 3.
            if (rawHour12 != 11) {
                boolean isPm;
                NumberPickerView numberPickerView3 = this.amPmPicker;
                if (numberPickerView3 != null && numberPickerView3.getValue() == 1) {
                    isPm = true;
                } else {
                    isPm = false;
                }
                if (isPm) {
                    NumberPickerView numberPickerView4 = this.hour12Picker;
                    if (numberPickerView4 != null) {
                        hour = numberPickerView4.getValue();
                    } else {
                        hour = 0;
                    }
                    hour += 13;
                } else {
                    numberPickerView2 = this.hour12Picker;
                    if (numberPickerView2 != null) {
                        hour = numberPickerView2.getValue();
                    } else {
                        hour = 0;
                    }
                    hour++;
                }
            } else {
                // Index 11 is 12 o'clock: with PM it gives 12, and with AM or a missing AM/PM
                // wheel it gives 0 (midnight).
                NumberPickerView numberPickerView5 = this.amPmPicker;
                if (numberPickerView5 == null || numberPickerView5.getValue() != 1) {
                    hour = 0;
                } else {
                    hour = 1;
                }
                if (hour != 0) {
                    hour = 12;
                } else {
                    hour = 0;
                }
            }
        }
        return hour;
    }

    public final TextView getUnit12Label() {
        return (TextView) this.unit12Label.getValue();
    }

    public final TextView getUnit24Label() {
        return (TextView) this.unit24Label.getValue();
    }

    public final boolean is24HourFormat() {
        // Unboxes the Boolean held by the delegate; true means 24-hour mode.
        return ((Boolean) Delegates.getValue(hourFormatState, delegatedProperties[0])).booleanValue();
    }

    /**
     * Shows the wheels for the current mode and sets them to the given hour of day (0 to 23), the
     * inverse of getSelectedHour.
     */
    public final void updatePickers(int hour) {
        NumberPickerView numberPickerView;
        if (is24HourFormat()) {
            numberPickerView = this.amPmPicker;
            if (numberPickerView != null) {
                // Visibility 8 is GONE, which drops the AM/PM wheel from the layout. Visibility 4
                // is INVISIBLE, which hides the 12-hour wheel but keeps its space. Visibility 0 is
                // VISIBLE.
                numberPickerView.setVisibility(8);
            }
            numberPickerView = this.hour12Picker;
            if (numberPickerView != null) {
                numberPickerView.setVisibility(4);
            }
            numberPickerView = this.hourPicker;
            if (numberPickerView != null) {
                numberPickerView.setVisibility(0);
            }
        } else {
            numberPickerView = this.amPmPicker;
            if (numberPickerView != null) {
                numberPickerView.setVisibility(0);
            }
            numberPickerView = this.hour12Picker;
            if (numberPickerView != null) {
                numberPickerView.setVisibility(0);
            }
            numberPickerView = this.hourPicker;
            if (numberPickerView != null) {
                numberPickerView.setVisibility(4);
            }
        }
        if (is24HourFormat()) {
            numberPickerView = this.hourPicker;
            if (numberPickerView != null) {
                numberPickerView.setValue(hour);
            }
        } else {
            numberPickerView = this.hour12Picker;
            if (numberPickerView != null) {
                // The hour wheel holds a plain ValueChangeListener while its values are set.
                // HourValueListener is attached only after they are set, at the end of this
                // branch.
                numberPickerView.setOnValueChangeListenerInScrolling(new ValueChangeListener());
            }
            // Examples: 0 gives index 11 AM, 12 gives index 11 PM, 15 gives index 2 PM, and 5
            // gives index 4 AM.
            if (hour != 0) {
                if (hour != 12) {
                    if (hour > 12) {
                        numberPickerView = this.hour12Picker;
                        if (numberPickerView != null) {
                            numberPickerView.setValue(hour - 13);
                        }
                        numberPickerView = this.amPmPicker;
                        if (numberPickerView != null) {
                            numberPickerView.setValue(1);
                        }
                    } else {
                        numberPickerView = this.hour12Picker;
                        if (numberPickerView != null) {
                            numberPickerView.setValue(hour - 1);
                        }
                        numberPickerView = this.amPmPicker;
                        if (numberPickerView != null) {
                            numberPickerView.setValue(0);
                        }
                    }
                } else {
                    numberPickerView = this.amPmPicker;
                    if (numberPickerView != null) {
                        numberPickerView.setValue(1);
                    }
                    numberPickerView = this.hour12Picker;
                    if (numberPickerView != null) {
                        numberPickerView.setValue(11);
                    }
                }
            } else {
                numberPickerView = this.amPmPicker;
                if (numberPickerView != null) {
                    numberPickerView.setValue(0);
                }
                numberPickerView = this.hour12Picker;
                if (numberPickerView != null) {
                    numberPickerView.setValue(11);
                }
            }
            numberPickerView = this.hour12Picker;
            if (numberPickerView != null) {
                // Attached last, so it is in place only after the programmatic setValue calls
                // above.
                numberPickerView.setOnValueChangeListenerInScrolling(new HourValueListener(this));
            }
        }
    }

    /**
     * Gives the active format's label the selected background and text color and the other label
     * the unselected ones.
     */
    public final void updateUnitStyle() {
        if (!is24HourFormat()) {
            getUnit12Label().setBackgroundResource(ThemeHelper.getSelectedLeftBackground(themeMode));
            getUnit12Label().setTextColor(getResources().getColor(ThemeHelper.getSelectedTextColor(themeMode)));
            getUnit24Label().setBackgroundResource(ThemeHelper.getUnselectedRightBackground(themeMode));
            // The 24-hour label's text color comes from ThemeUtils here and from TextStyles in the
            // 24-hour branch, not from ThemeHelper.
            ThemeUtils.applyTextColor(themeMode, getResources(), getUnit24Label());
        } else {
            getUnit12Label().setBackgroundResource(ThemeHelper.getUnselectedLeftBackground(themeMode));
            getUnit12Label().setTextColor(getResources().getColor(ThemeHelper.getUnselectedTextColor(themeMode)));
            getUnit24Label().setBackgroundResource(ThemeHelper.getSelectedRightBackground(themeMode));
            TextStyles.applyTextColor(themeMode, getResources(), getUnit24Label());
        }
    }

    /**
     * Logs two back events, opens XGuideWantReachActivity and finishes this screen. Both the
     * top-bar back and the system back button end up here.
     */
    public final void navigateToWantReach() {
        Analytics.Companion.logBackEvent(this, Strings.decode("", ""));
        Analytics.Companion.logBackEventDetail(this, Strings.decode("", ""));
        Strings.decode("", "");
        startActivity(new Intent(this, XGuideWantReachActivity.class));
        Strings.decode("", "");
        finish();
        // Passing 0 for both animations switches off the transition between the two screens.
        overridePendingTransition(0, 0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_firstmeal;
    }

    @Override
    public final void onBackPressed() {
        // The system back button is not passed to super; it takes the same route as the top-bar
        // back.
        navigateToWantReach();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Parsed as (stored == HOUR_24) != flag. When the stored format differs from the in-memory
        // flag, setHourFormat flips the flag and keeps the selected hour.
        if (AppPrefs.companion.get(this).getHourFormat() == HourFormat.HOUR_24 != is24HourFormat()) {
            setHourFormat(!is24HourFormat());
        }
    }

    /**
     * Supplies the image view for iconView on first access.
     */
    private final class IconProvider extends Lambda implements Function0 {
        IconProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (ImageView) XGuideFirstMealActivity.this.findViewById(R.id.icon_iv);
        }
    }

    private final class Unit12Provider extends Lambda implements Function0 {
        Unit12Provider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (TextView) XGuideFirstMealActivity.this.findViewById(R.id.tv_unit_12);
        }
    }

    private final class Unit24Provider extends Lambda implements Function0 {
        Unit24Provider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (TextView) XGuideFirstMealActivity.this.findViewById(R.id.tv_unit_24);
        }
    }

    /**
     * Supplies hourFormatState's value: true when AppPrefs holds HOUR_24.
     */
    private final class HourFormatCheck extends Lambda implements Function0 {
        public HourFormatCheck() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return AppPrefs.companion.get(XGuideFirstMealActivity.this).getHourFormat() == HourFormat.HOUR_24;
        }
    }

    /**
     * Click action for the next button. It logs, saves the time, opens XGuideLastMealActivity and
     * finishes, then returns Unit.INSTANCE as Function1 requires.
     */
    private final class NextClick extends Lambda implements Function1 {
        NextClick() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            String event = Strings.decode("", "");
            XGuideFirstMealActivity activity = XGuideFirstMealActivity.this;
            Analytics.Companion.logNextEvent(activity, event);
            Analytics.Companion.logNextEventDetail(activity, Strings.decode("", ""));
            XGuideFirstMealActivity.saveMealTime(activity);
            XGuideLastMealActivity.Launcher.start(activity);
            Strings.decode("", "");
            activity.finish();
            return Unit.INSTANCE;
        }
    }

    // Stores the picked time of day in milliseconds under both meal time keys.
    public static final void saveMealTime(XGuideFirstMealActivity activity) {
        // The hour comes from whichever wheels the current mode uses, already converted to 0 to
        // 23.
        int hour = activity.getSelectedHour();
        NumberPickerView numberPickerView = activity.minutePicker;
        // Example: 7:45 gives 45 × 60,000 + 7 × 3,600,000 = 27,900,000. The minute defaults to 0
        // if its wheel is missing.
        long timeInMillis = (numberPickerView != null ? numberPickerView.getValue() : 0) * 60000L + hour * 3600000L;
        Prefs.Companion prefsCompanion = Prefs.companion;
        Prefs prefs = prefsCompanion.get(activity);
        PrefKeys key = PrefKeys.PRIMARY;
        PrefEntity entity = PrefEntity.DEFAULT;
        prefs.setTime(activity, key, entity, timeInMillis);
        // The same value is also written under SECONDARY, so both keys hold the picked time.
        prefsCompanion.get(activity).setTime(activity, PrefKeys.SECONDARY, entity, timeInMillis);
    }

    /**
     * Has no members; its single instance is created in the static block.
     */
    public static final class Companion {}
}
