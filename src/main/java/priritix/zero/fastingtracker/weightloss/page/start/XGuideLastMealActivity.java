/*
 * Shows a guide step where the user picks the time of their last meal, using either one 0–23 hour
 * picker or a 12-hour picker paired with an AM/PM picker, plus a minute picker. initViews reads
 * the stored last-meal time, splits it into hour and minute, and passes the hour to updatePickers,
 * which shows the picker set that matches the hour-format flag and maps the hour onto it.
 * getSelectedHour does the reverse mapping, and saveTimeAndExit combines it with the minute into
 * milliseconds after midnight, stores it for both schedule types and opens the next guide screen.
 * The hour-format flag lives in a delegate seeded from Prefs, and setHourFormat and onResume keep
 * the flag, the stored preference, the unit labels and the pickers in step. Back navigation
 * returns to the first-meal screen.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import analytics.EventLogger;
import analytics.TrackingHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.XGuideTopView;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import s4.Delegate;
import s4.Delegates;
import s4.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.LinkedHashMap;

import kotlin.LazyKt;

import listener.HourValueChangeListener;

import locale.LocaleHelper;

import model.HourFormat;
import model.MealTime;
import model.ScheduleType;

import picker.PickerUtils;

import app.repository.AppPrefs;
import prefs.Prefs;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import callback.ValueChangeListener;

import session.SessionTracker;

import steps.StepTracker;

import strings.Strings;

import style.UnitTextColor;

import theme.ThemeStyles;

import uikit.ColorResolver;
import uikit.IndexedClickListener;
import uikit.OnClickListener2;
import uikit.UnitTextStyle;

public final class XGuideLastMealActivity extends BaseActivity {

    /**
     * Property references used as the key argument when the hourFormatState delegate is read or
     * written; index 0 is the only entry.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final XGuideLastMealActivity.Launcher launcher;

    /**
     * The 0–23 picker, shown when the hour-format flag is true.
     */
    public NumberPickerView hourPicker;
    /**
     * Hour picker for the 12-hour layout, where value 0–10 stands for 1–11 o'clock and value 11
     * stands for 12 o'clock.
     */
    public NumberPickerView hour12Picker;
    public NumberPickerView minutePicker;
    /**
     * Value 0 is used for hours 0–11 and value 1 for hours 12–23, as set in updatePickers and read
     * in getSelectedHour.
     */
    public NumberPickerView amPmPicker;
    /**
     * Holds the hour-format flag, which is true when the stored format is H24; isTwelveHour reads
     * it and setHourFormat writes it.
     */
    public final Delegate hourFormatState;
    public final Lazy iconView$delegate;
    public final Lazy unit12Label$delegate;
    public final Lazy unit24Label$delegate;
    public final Lazy nextButton$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl hourFormatRef = new MutablePropertyReference1Impl(XGuideLastMealActivity.class, Strings.decode("", ""),
                Strings.decode("", ""), 0);
        properties[0] = hourFormatRef;
        $$delegatedProperties = properties;
        launcher = new XGuideLastMealActivity.Launcher();
    }

    public XGuideLastMealActivity() {
        super();
        new LinkedHashMap<>();
        // The initial flag value is computed from Prefs, so it matches the stored hour format.
        this.hourFormatState = Delegates.create(new Function0() {
            @Override
            public final Object invoke() {
                return Prefs.Companion.getInstance(XGuideLastMealActivity.this).getHourFormat() == HourFormat.H24;
            }
        });
        // Each lazy view runs findViewById only on first access and reuses that result afterwards,
        // so the first access must happen once the layout is attached.
        this.iconView$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (ImageView) XGuideLastMealActivity.this.findViewById(R.id.icon_iv);
            }
        });
        this.unit12Label$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (TextView) XGuideLastMealActivity.this.findViewById(R.id.tv_unit_12);
            }
        });
        this.unit24Label$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (TextView) XGuideLastMealActivity.this.findViewById(R.id.tv_unit_24);
            }
        });
        this.nextButton$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (TextView) XGuideLastMealActivity.this.findViewById(R.id.tv_bt_next);
            }
        });
    }

    // Stores the chosen last meal time for both schedules and moves on in the guide.
    public static final void saveTimeAndExit(XGuideLastMealActivity activity) {
        StepTracker.onStepCompleted(activity);
        SessionTracker.onStepCompleted(activity);
        NumberPickerView minutePicker = activity.minutePicker;
        long time = (minutePicker != null ? minutePicker.getValue() : 0) * 60000L + activity.getSelectedHour() * 3600000L;
        AppPrefs.Companion companion = AppPrefs.Companion;
        AppPrefs appPrefs = companion.getInstance(activity);
        ScheduleType primary = ScheduleType.PRIMARY;
        MealTime lastMeal = MealTime.LAST_MEAL;
        appPrefs.setTime(activity, primary, lastMeal, time);
        companion.getInstance(activity).setTime(activity, ScheduleType.SECONDARY, lastMeal, time);
        XGuideActivityActivity.GuideLauncher.start(activity);
        Strings.decode("", "");
        activity.finish();
    }

    public final void navigateToFirstMeal() {
        EventLogger.AnalyticsEvents.logBackClick(this, Strings.decode("", ""));
        EventLogger.AnalyticsEvents.logBackAction(this, Strings.decode("", ""));
        Strings.decode("", "");
        // Starts the first-meal screen and finishes this one. The transition animation is turned
        // off with overridePendingTransition(0, 0) so the swap happens without an animation.
        Intent intent = new Intent(this, XGuideFirstMealActivity.class);
        startActivity(intent);
        Strings.decode("", "");
        this.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The hour is read before the flag changes, because getSelectedHour decides which pickers to
     * read from the flag. If the order were reversed, the hour would be taken from the hidden
     * picker set. updatePickers then carries the same hour over into the newly shown pickers.
     */
    public final void setHourFormat(boolean is24Hour) {
        int currentHour24 = getSelectedHour();
        Delegates.setValue(
            this.hourFormatState,
            $$delegatedProperties[0],
            Boolean.valueOf(is24Hour)
        );
        Prefs.Companion.getInstance(this).setHourFormat(this, is24Hour ? HourFormat.H24 : HourFormat.H12);
        this.updateUnitStyle();
        this.updatePickers(currentHour24);
    }

    // Converts the visible picker state into an hour of day (0-23).
    public final int getSelectedHour() {
        int selected;
        if (this.isTwelveHour()) {
            selected = this.hourPicker != null ? this.hourPicker.getValue() : 0;
        } else {
            int hour = this.hour12Picker != null ? this.hour12Picker.getValue() : 0;
            if (hour == 11) {
                selected = this.amPmPicker != null && this.amPmPicker.getValue() == 1 ? 12 : 0;
            } else if (this.amPmPicker != null && this.amPmPicker.getValue() == 1) {
                selected = (this.hour12Picker != null ? this.hour12Picker.getValue() : 0) + 13;
            } else {
                selected = (this.hour12Picker != null ? this.hour12Picker.getValue() : 0) + 1;
            }
        }

        return selected;
    }

    public final TextView getUnit12Label() {
        return (TextView) this.unit12Label$delegate.getValue();
    }

    public final TextView getUnit24Label() {
        return (TextView) this.unit24Label$delegate.getValue();
    }

    /**
     * Returns the delegate's flag, which is true when the 24-hour format is active, despite the
     * method name.
     */
    public final boolean isTwelveHour() {
        return (Boolean) Delegates.getValue(
            this.hourFormatState,
            $$delegatedProperties[0]
        );
    }

    /**
     * Shows the 0–23 picker or the 12-hour and AM/PM pickers according to the flag, then writes
     * hour24 into whichever set is visible.
     */
    public final void updatePickers(int hour24) {
        if (this.isTwelveHour()) {
            View amPmView = this.amPmPicker;
            if (amPmView != null) {
                amPmView.setVisibility(View.GONE);
            }

            View hour12View = this.hour12Picker;
            if (hour12View != null) {
                // INVISIBLE rather than GONE keeps the hidden picker's space in the layout.
                hour12View.setVisibility(View.INVISIBLE);
            }

            View hourView = this.hourPicker;
            if (hourView != null) {
                hourView.setVisibility(View.VISIBLE);
            }
        } else {
            View amPmView = this.amPmPicker;
            if (amPmView != null) {
                amPmView.setVisibility(View.VISIBLE);
            }

            View hour12View = this.hour12Picker;
            if (hour12View != null) {
                hour12View.setVisibility(View.VISIBLE);
            }

            View hourView = this.hourPicker;
            if (hourView != null) {
                hourView.setVisibility(View.INVISIBLE);
            }
        }

        if (this.isTwelveHour()) {
            if (this.hourPicker != null) {
                this.hourPicker.setValue(hour24);
            }
        } else {
            // A plain listener is installed while values are set, and HourValueChangeListener is
            // attached only afterwards. This means the changes made in this method happen while
            // that listener is not attached.
            if (this.hour12Picker != null) {
                this.hour12Picker.setOnValueChangeListenerInScrolling(new ValueChangeListener());
            }

            // The 12-hour encoding is the inverse of getSelectedHour. For example, 0 becomes 11
            // with AM, 12 becomes 11 with PM, 15 becomes 2 with PM and 9 becomes 8 with AM.
            if (hour24 == 0) {
                if (this.amPmPicker != null) {
                    this.amPmPicker.setValue(0);
                }

                if (this.hour12Picker != null) {
                    this.hour12Picker.setValue(11);
                }
            } else if (hour24 == 12) {
                if (this.amPmPicker != null) {
                    this.amPmPicker.setValue(1);
                }

                if (this.hour12Picker != null) {
                    this.hour12Picker.setValue(11);
                }
            } else if (hour24 > 12) {
                if (this.hour12Picker != null) {
                    this.hour12Picker.setValue(hour24 - 13);
                }

                if (this.amPmPicker != null) {
                    this.amPmPicker.setValue(1);
                }
            } else {
                if (this.hour12Picker != null) {
                    this.hour12Picker.setValue(hour24 - 1);
                }

                if (this.amPmPicker != null) {
                    this.amPmPicker.setValue(0);
                }
            }

            if (this.hour12Picker != null) {
                this.hour12Picker.setOnValueChangeListenerInScrolling(new HourValueChangeListener(this));
            }
        }

    }

    /**
     * When the flag is false, the 12-hour label gets the selected background and text colour and
     * the 24-hour label gets the unselected style. When the flag is true, the styles are swapped.
     * Colours and backgrounds come from the current themeMode.
     */
    public final void updateUnitStyle() {
        if (!this.isTwelveHour()) {
            this.getUnit12Label().setBackgroundResource(ThemeStyles.selectedLeftUnitBackground(themeMode));
            this.getUnit12Label().setTextColor(this.getResources().getColor(ThemeStyles.selectedUnitTextColor(themeMode)));
            this.getUnit24Label().setBackgroundResource(ThemeStyles.unselectedRightUnitBackground(themeMode));
            TextView label = this.getUnit24Label();
            Resources resources = this.getResources();
            UnitTextStyle.applyUnselectedTextColor(themeMode, resources, label);
        } else {
            this.getUnit12Label().setBackgroundResource(ThemeStyles.unselectedLeftUnitBackground(themeMode));
            this.getUnit12Label().setTextColor(this.getResources().getColor(ThemeStyles.unselectedUnitTextColor(themeMode)));
            this.getUnit24Label().setBackgroundResource(ThemeStyles.selectedRightUnitBackground(themeMode));
            TextView label = this.getUnit24Label();
            Resources resources = this.getResources();
            UnitTextColor.applySelectedTextColor(themeMode, resources, label);
        }

    }

    @Override
    public final void onBackPressed() {
        this.navigateToFirstMeal();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If the stored format was changed while this screen was away, the flag no longer matches
        // Prefs. setHourFormat then aligns the flag and the pickers with it and writes the same
        // format back to Prefs.
        if (Prefs.Companion.getInstance(this).getHourFormat() == HourFormat.H24 != this.isTwelveHour()) {
            this.setHourFormat(!this.isTwelveHour());
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_x_guide_lastmeal;
    }

    @Override
    public final void trackPageView() {
        EventLogger.AnalyticsEvents.logPageShow(this, Strings.decode("", ""));
        EventLogger.AnalyticsEvents.logPageShowDetail(this, Strings.decode("", ""));
        TrackingHelper.Companion.getInstance(this).track(Strings.decode("", ""));
    }

    @Override
    public final void initViews() {
        // Picker fields are assigned here. Every later use checks them for null, so a layout
        // without one of them still works.
        this.hourPicker = (NumberPickerView) this.findViewById(R.id.npv_hour);
        this.hour12Picker = (NumberPickerView) this.findViewById(R.id.npv_hour_12);
        this.minutePicker = (NumberPickerView) this.findViewById(R.id.npv_minute);
        this.amPmPicker = (NumberPickerView) this.findViewById(R.id.npv_am_pm);
        this.getUnit12Label().setText(this.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_first_meal_076f, Strings.decode("", "")));
        this.getUnit24Label().setText(this.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_first_meal_076f, Strings.decode("", "")));
        XGuideTopView topView = (XGuideTopView) this.findViewById(R.id.guide_top_view);
        // The top bar's proceed action saves and leaves just like the next button, and its back
        // action leads to the first-meal screen like the system back key.
        topView.setListener(new XGuideTopView.Listener() {
            @Override
            public final void onProceed() {
                String event = Strings.decode("", "");
                XGuideLastMealActivity activity = XGuideLastMealActivity.this;
                EventLogger.AnalyticsEvents.logTopActionClick(activity, event);
                EventLogger.AnalyticsEvents.logTopActionEvent(activity, Strings.decode("", ""));
                XGuideLastMealActivity.saveTimeAndExit(activity);
            }

            @Override
            public final void onBack() {
                XGuideLastMealActivity.this.navigateToFirstMeal();
            }
        });
        Spanned title = Html.fromHtml(this.getString(priritix.zero.fastingtracker.weightloss.R.string.x_guide_last_meal_0744));
        topView.setTitleText(title);
        TextView nextButton = (TextView) this.nextButton$delegate.getValue();
        ViewUtils.setOnClick(nextButton, new Function1() {
            @Override
            public final Object invoke(Object clicked) {
                View view = (View) clicked;
                String event = Strings.decode("", "");
                XGuideLastMealActivity activity = XGuideLastMealActivity.this;
                EventLogger.AnalyticsEvents.logNextClick(activity, event);
                EventLogger.AnalyticsEvents.logNextAction(activity, Strings.decode("", ""));
                XGuideLastMealActivity.saveTimeAndExit(activity);
                return Unit.INSTANCE;
            }
        });
        // The unit labels' click handling is handed to listener objects built with this activity.
        this.getUnit12Label().setOnClickListener(new OnClickListener2(this, 7));
        this.getUnit24Label().setOnClickListener(new IndexedClickListener(this, 6));
        Lazy iconLazy = this.iconView$delegate;
        ImageView iconView = (ImageView) iconLazy.getValue();
        // Resolved index 0 selects the light illustration and 1 selects the dark one. Any other
        // value throws NoWhenBranchMatchedException.
        int themeIndex = ColorResolver.resolve("", "", themeMode);
        int iconRes;
        if (themeIndex != 0) {
            if (themeIndex != 1) {
                throw new NoWhenBranchMatchedException();
            }
            iconRes = R.drawable.pic_ic_lastmeal_bg_dark;
        } else {
            iconRes = R.drawable.pic_ic_lastmeal_bg;
        }
        iconView.setImageResource(iconRes);
        // Mirror the illustration for right-to-left layouts.
        ((ImageView) iconLazy.getValue()).setScaleX(LocaleHelper.isRtl(this) ? -1.0F : 1.0F);
        // Read from the PRIMARY schedule only, even though saving writes both schedules.
        long savedTime = AppPrefs.Companion.getInstance(this).getTime(ScheduleType.PRIMARY, MealTime.LAST_MEAL);
        NumberPickerView hourView = this.hourPicker;
        if (hourView != null) {
            PickerUtils.applyTheme(this, hourView);
            // Ranges are set before any value is assigned, so the values written below and in
            // updatePickers fall inside them.
            PickerUtils.setRange(hourView, 0, 23, true);
        }
        NumberPickerView minuteView = this.minutePicker;
        if (minuteView != null) {
            PickerUtils.applyTheme(this, minuteView);
            PickerUtils.setRange(minuteView, 0, 59, true);
            // The remainder within the hour gives the minutes, for example 70,200,000 % 3,600,000
            // = 1,800,000, and 1,800,000 / 60,000 = 30.
            minuteView.setValue((int) (savedTime % 3600000L / 60000L));
        }
        NumberPickerView amPmView = this.amPmPicker;
        if (amPmView != null) {
            PickerUtils.applyTheme(this, amPmView);
            PickerUtils.setupAmPm(amPmView);
        }
        NumberPickerView hour12View = this.hour12Picker;
        if (hour12View != null) {
            PickerUtils.applyTheme(this, hour12View);
            PickerUtils.setRange(hour12View, 1, 12, false);
        }
        // Integer division gives the whole hour, for example 70,200,000 / 3,600,000 = 19. The unit
        // label style is applied after the pickers so both reflect the current flag.
        this.updatePickers((int) (savedTime / 3600000L));
        this.updateUnitStyle();
    }

    public static final class Launcher {

        /**
         * Opens this screen from any Context with a plain explicit intent that carries no extras.
         */
        public static void start(Context context) {
            context.startActivity(new Intent(context, XGuideLastMealActivity.class));
        }
    }
}
