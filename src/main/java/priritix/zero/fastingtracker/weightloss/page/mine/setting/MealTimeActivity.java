/*
 * Settings page for six meal times (breakfast, lunch and dinner, on work days and on weekends),
 * read from and written to the shared GoalStore. initViews binds the six time labels, sets click
 * listeners on each row and the bottom buttons, and lays out the bottom space for onboarding or
 * normal use. It then fills the labels through refreshTimeTexts, which also runs whenever a
 * PlanChangedEvent arrives. showTimePickerDialog builds and opens a bottom time picker for the
 * slot held in mealType and mealSchedule, and saves the pick back to the store. Back is routed
 * through goToNextPage, which during onboarding first opens WhyChooseWeeklyPlanActivity.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;

import util.ActivityHelper;
import util.CommonUtils;
import kotlin.LazyKt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.plan.WhyChooseWeeklyPlanActivity;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import dialog.PickerScrollListener;
import dialog.SelectMealDialog;

import entity.MealTimes;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import actions.ActionClickListener;
import actions.RootClickListener;

import handlers.EditPeriodClickListener;

import clicks.CloseClickListener;
import clicks.EntryClickListener;
import clicks.ItemClickListener;
import clicks.RowClickListener;
import clicks.SkipClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callbacks.PlanCardClickListener;

import listeners.OptionClickListener;

import base.BaseActivity;

import events.PlanChangedEvent;

import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;

public final class MealTimeActivity extends BaseActivity {
    /**
     * Both flags read a boolean extra from the launching intent on first use and default to false
     * when the extra is absent. isOnboarding switches the layout and the back behaviour;
     * isFromOnboarding is only forwarded to the next page.
     */
    public final Lazy isOnboarding;
    public final Lazy isFromOnboarding;

    /**
     * Each view is found with findViewById on its first getValue and the result is then kept by
     * the Lazy. The first access must therefore come after the layout is in place, as it does in
     * initViews.
     */
    public final Lazy nextButton;
    public final Lazy skipButton;
    public final Lazy bottomSpace;

    /**
     * Assigned in initViews. refreshTimeTexts throws an uninitialized-property exception if it
     * runs while any of these is still null.
     */
    public TextView workDayBreakfastTime;
    public TextView workDayLunchTime;
    public TextView workDayDinnerTime;
    public TextView weekendBreakfastTime;
    public TextView weekendLunchTime;
    public TextView weekendDinnerTime;

    /**
     * The slot the picker dialog reads and saves. mealSchedule picks the meal (breakfast by
     * default) and mealType picks the day kind (DEFAULT by default). Both are read again when the
     * picker's callback fires, so the save goes to whatever slot they hold at that moment.
     */
    public MealType mealSchedule;
    public DayType mealType;

    /** What the meal time picker (app.dialog.MealTimePickerDialog) hands its pick to: the page. */
    public static final class MealTimeListener {
        /**
         * The only state: the page passed to the constructor.
         */
        public final MealTimeActivity owner;

        public MealTimeListener(MealTimeActivity owner) {
            this.owner = owner;
        }
    }

    /** The meal whose time is picked (the same as mealSchedule). */
    public final MealType getMealSlot() {
        return this.mealSchedule;
    }

    public MealTimeActivity() {
        this.isOnboarding = LazyKt.lazy(new OnboardingFlag());
        this.isFromOnboarding = LazyKt.lazy(new NewUserFlag());
        this.nextButton = LazyKt.lazy(new NextButtonFinder());
        this.skipButton = LazyKt.lazy(new SkipButtonFinder());
        this.bottomSpace = LazyKt.lazy(new BottomSpaceFinder());
        this.mealSchedule = MealType.BREAKFAST;
        this.mealType = DayType.DEFAULT;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_meal_time;
    }


    @Override
    public final void initData() {

    }

    @Override
    public final void initViews() {
        findViewById(R.id.ll_work_day_breakfast).setOnClickListener(new RootClickListener(this, 17));
        findViewById(R.id.ll_work_day_lunch).setOnClickListener(new ActionClickListener(this, 14));
        findViewById(R.id.ll_work_day_dinner).setOnClickListener(new OptionClickListener(this, 7));
        findViewById(R.id.ll_weekend_breakfast).setOnClickListener(new RowClickListener(this, 11));
        findViewById(R.id.ll_weekend_lunch).setOnClickListener(new ItemClickListener(this, 10));
        findViewById(R.id.ll_weekend_dinner).setOnClickListener(new EntryClickListener(this, 7));

        ((TextView) this.skipButton.getValue()).setOnClickListener(new SkipClickListener(this, 12));

        // checkNotNullExpressionValue throws at once if the layout lacks this view, so a renamed
        // id fails here rather than later in refreshTimeTexts.
        View workDayBreakfastView = findViewById(R.id.tv_work_day_breakfast_time);
        Intrinsics.checkNotNullExpressionValue(workDayBreakfastView, ActivityHelper.decode("", ""));
        this.workDayBreakfastTime = (TextView) workDayBreakfastView;
        View workDayLunchView = findViewById(R.id.tv_work_day_lunch_time);
        Intrinsics.checkNotNullExpressionValue(workDayLunchView, ActivityHelper.decode("", ""));
        this.workDayLunchTime = (TextView) workDayLunchView;
        View workDayDinnerView = findViewById(R.id.tv_work_day_dinner_time);
        Intrinsics.checkNotNullExpressionValue(workDayDinnerView, ActivityHelper.decode("", ""));
        this.workDayDinnerTime = (TextView) workDayDinnerView;
        View weekendBreakfastView = findViewById(R.id.tv_weekend_breakfast_time);
        Intrinsics.checkNotNullExpressionValue(weekendBreakfastView, ActivityHelper.decode("", ""));
        this.weekendBreakfastTime = (TextView) weekendBreakfastView;
        View weekendLunchView = findViewById(R.id.tv_weekend_lunch_time);
        Intrinsics.checkNotNullExpressionValue(weekendLunchView, ActivityHelper.decode("", ""));
        this.weekendLunchTime = (TextView) weekendLunchView;
        View weekendDinnerView = findViewById(R.id.tv_weekend_dinner_time);
        Intrinsics.checkNotNullExpressionValue(weekendDinnerView, ActivityHelper.decode("", ""));
        this.weekendDinnerTime = (TextView) weekendDinnerView;
        findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this, 12));

        // The cast requires the space to sit directly in a ConstraintLayout, and checkNotNull
        // throws if the space has no layout params.
        ViewGroup.LayoutParams layoutParams = ((Space) this.bottomSpace.getValue()).getLayoutParams();
        Intrinsics.checkNotNull(layoutParams, ActivityHelper.decode("", ""));
        ConstraintLayout.LayoutParams spaceParams = (ConstraintLayout.LayoutParams) layoutParams;
        // During onboarding the space is anchored above the next button instead of the parent bottom
        if (((Boolean) this.isOnboarding.getValue()).booleanValue()) {
            ((TextView) this.nextButton.getValue()).setVisibility(View.VISIBLE);
            ((TextView) this.skipButton.getValue()).setVisibility(View.VISIBLE);
            // -1 is ConstraintLayout's UNSET. The space is detached from the parent bottom, tied
            // to the top of the next button, and given vertical weight 70.
            spaceParams.bottomToBottom = -1;
            spaceParams.bottomToTop = R.id.tv_bt_next;
            spaceParams.verticalWeight = 70;
        } else {
            ((TextView) this.nextButton.getValue()).setVisibility(View.GONE);
            ((TextView) this.skipButton.getValue()).setVisibility(View.GONE);
            // 0 is PARENT_ID. Outside onboarding both buttons are gone, so the space is tied to
            // the parent bottom with weight 100 and its link to the next button is cleared.
            spaceParams.bottomToBottom = 0;
            spaceParams.bottomToTop = -1;
            spaceParams.verticalWeight = 100;
        }
        ((TextView) this.nextButton.getValue()).setOnClickListener(new EditPeriodClickListener(this, 13));
        // Runs last because it needs all six labels assigned above.
        refreshTimeTexts();
    }

    @Override
    public final void onBackPressed() {
        // Back does the same as moving on, so during onboarding the flow continues instead of
        // returning.
        goToNextPage();
    }

    public final void goToNextPage() {
        // Outside onboarding the page only finishes. During onboarding it opens
        // WhyChooseWeeklyPlanActivity with a slide transition and passes isFromOnboarding along.
        // It then finishes, so this page does not stay on the back stack.
        if (((Boolean) this.isOnboarding.getValue()).booleanValue()) {
            boolean isNewUser = ((Boolean) this.isFromOnboarding.getValue()).booleanValue();
            ActivityHelper.decode("", "");
            Intent intent = new Intent(this, WhyChooseWeeklyPlanActivity.class);
            intent.putExtra(ActivityHelper.decode("", ""), isNewUser);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        finish();
    }

    public final void refreshTimeTexts() {
        // Both sets are fetched from the GoalStore singleton on every call, so the labels show
        // what is stored now. Each value is handed unchanged to CommonUtils.formatTime along with
        // this context.
        MealTimes workDayTimes = GoalStore.Companion.getInstance(this).getWorkDayMealTimes();
        MealTimes weekendTimes = GoalStore.Companion.getInstance(this).getWeekendMealTimes();
        TextView textView = this.workDayBreakfastTime;
        // Null here means initViews has not run yet.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        textView.setText(CommonUtils.formatTime(this, workDayTimes.breakfast));
        TextView textView2 = this.workDayLunchTime;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        textView2.setText(CommonUtils.formatTime(this, workDayTimes.lunch));
        TextView textView3 = this.workDayDinnerTime;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        textView3.setText(CommonUtils.formatTime(this, workDayTimes.dinner));
        TextView textView4 = this.weekendBreakfastTime;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        textView4.setText(CommonUtils.formatTime(this, weekendTimes.breakfast));
        TextView textView5 = this.weekendLunchTime;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        textView5.setText(CommonUtils.formatTime(this, weekendTimes.lunch));
        TextView textView6 = this.weekendDinnerTime;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ActivityHelper.decode("", ""));
            throw null;
        }
        textView6.setText(CommonUtils.formatTime(this, weekendTimes.dinner));
    }


    public final void showTimePickerDialog() {
        // The stored time for the current day kind and meal; it becomes the dialog's starting
        // position.
        long mealTime = GoalStore.Companion.getInstance(this).getMealTime(this.mealType, this.mealSchedule);

        // Saves the picked millis through GoalStore.setMealTime. It does not refresh the labels
        // itself.
        SelectMealDialog.OnMealTimeSelectedListener listener = new SelectMealDialog.OnMealTimeSelectedListener() {

            @Override
            public final void onTimeSelected(long timeMillis) {
                GoalStore.Companion.getInstance(MealTimeActivity.this).setMealTime(MealTimeActivity.this, MealTimeActivity.this.mealType, MealTimeActivity.this.mealSchedule, timeMillis);
            }
        };
        ActivityHelper.decode("", "");
        Intrinsics.checkNotNullParameter(this.mealSchedule, ActivityHelper.decode("", ""));
        ActivityHelper.decode("", "");
        SelectMealDialog dialog = new SelectMealDialog(this, mealTime, this.mealSchedule, listener);
        dialog.setCancelable(true);
        // The activity builds the dialog's content here. It sets the layout first and then fills
        // the dialog's view fields, and every later step reads those fields, so this order must
        // hold.
        dialog.setContentView(R.layout.layout_bottom_dialog_select_meal);

        dialog.titleView = dialog.findViewById(R.id.tv_title);
        dialog.hourPicker = dialog.findViewById(R.id.npv_hour);
        dialog.minutePicker = dialog.findViewById(R.id.npv_minute);
        dialog.amPmPicker = dialog.findViewById(R.id.npv_am_pm);

        if (dialog.titleView != null) {
            // The title is chosen by meal ordinal: 0 is breakfast, 1 is lunch and 2 is dinner. Any
            // other ordinal keeps the layout's own title text.
            int ordinal = dialog.meal.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        dialog.titleView.setText(R.string.dinner_time);
                    }
                } else {
                    dialog.titleView.setText(R.string.lunch_time);
                }
            } else {
                dialog.titleView.setText(R.string.breakfast_time);
            }
        }
        View applyView = dialog.findViewById(R.id.iv_apply);
        if (applyView != null) {
            applyView.setOnClickListener(new PlanCardClickListener(dialog, 11));
        }
        NumberPickerView hourPicker = dialog.hourPicker;
        // is24Hour comes from the dialog. It decides the hour range (0-23 or 1-12), whether the
        // AM/PM picker is shown, and how the start hour is mapped below.
        boolean is24Hour = dialog.is24Hour;
        if (hourPicker != null) {
            Context context = dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, ActivityHelper.decode("", ""));
            ActivityHelper.applyPickerStyle(context, hourPicker);
            if (is24Hour) {
                ActivityHelper.setPickerRange(hourPicker, 0, 23, true);
            } else {
                ActivityHelper.setPickerRange(hourPicker, 1, 12, false);
            }
        }
        NumberPickerView minutePicker = dialog.minutePicker;
        if (minutePicker != null) {
            Context context2 = dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, ActivityHelper.decode("", ""));
            ActivityHelper.applyPickerStyle(context2, minutePicker);
            ActivityHelper.setPickerRange(minutePicker, 0, 59, true);
        }
        NumberPickerView amPmPicker = dialog.amPmPicker;
        if (is24Hour) {
            if (amPmPicker != null) {
                amPmPicker.setVisibility(View.GONE);
            }
        } else if (amPmPicker != null) {
            Context context3 = dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, ActivityHelper.decode("", ""));
            ActivityHelper.applyPickerStyle(context3, amPmPicker);
            ActivityHelper.setupAmPmPicker(amPmPicker);
        }
        // timeOfDay is millis since midnight. For example, 49,500,000 gives hour 13 (49,500,000 /
        // 3,600,000) and minute 45 (remainder 2,700,000 / 60,000).
        long time = dialog.timeOfDay;
        int hour = (int) (time / 3600000);
        int minute = (int) ((time % 3600000) / 60000);
        NumberPickerView minuteValuePicker = dialog.minutePicker;
        if (minuteValuePicker != null) {
            minuteValuePicker.setValue(minute);
        }
        if (is24Hour) {
            NumberPickerView hourValuePicker = dialog.hourPicker;
            if (hourValuePicker != null) {
                hourValuePicker.setValue(hour);
            }
        } else if (hour != 0) {
            // 12-hour picker: index 0 is 1 o'clock, am/pm index 0 is AM and 1 is PM
            if (hour == 12) {
                // Noon shows as 12 PM: index 11 on the hour picker and index 1 on AM/PM.
                NumberPickerView noonHourPicker = dialog.hourPicker;
                if (noonHourPicker != null) {
                    noonHourPicker.setValue(11);
                }
                NumberPickerView noonAmPmPicker = dialog.amPmPicker;
                if (noonAmPmPicker != null) {
                    noonAmPmPicker.setValue(1);
                }
            } else if (hour <= 12) {
                // Hours 1 to 11 are AM at index hour-1; for example, 9 gives index 8, which shows
                // 9.
                NumberPickerView morningHourPicker = dialog.hourPicker;
                if (morningHourPicker != null) {
                    morningHourPicker.setValue(hour - 1);
                }
                NumberPickerView morningAmPmPicker = dialog.amPmPicker;
                if (morningAmPmPicker != null) {
                    morningAmPmPicker.setValue(0);
                }
            } else {
                // Hours 13 and up are PM at index hour-13; for example, 19 gives index 6, which
                // shows 7.
                NumberPickerView eveningHourPicker = dialog.hourPicker;
                if (eveningHourPicker != null) {
                    eveningHourPicker.setValue(hour - 13);
                }
                NumberPickerView eveningAmPmPicker = dialog.amPmPicker;
                if (eveningAmPmPicker != null) {
                    eveningAmPmPicker.setValue(1);
                }
            }
        } else {
            // Midnight (hour 0) shows as 12 AM: index 11 on the hour picker with AM.
            NumberPickerView midnightHourPicker = dialog.hourPicker;
            if (midnightHourPicker != null) {
                midnightHourPicker.setValue(11);
            }
            NumberPickerView midnightAmPmPicker = dialog.amPmPicker;
            if (midnightAmPmPicker != null) {
                midnightAmPmPicker.setValue(0);
            }
        }
        if (!is24Hour) {
            NumberPickerView scrollingHourPicker = dialog.hourPicker;
            if (scrollingHourPicker != null) {
                scrollingHourPicker.setOnValueChangeListenerInScrolling(new PickerScrollListener(dialog, 0));
            }
        }
        dialog.show();
    }

    /**
     * EventBus delivers on the main thread, so the labels can be set directly. Any
     * PlanChangedEvent re-reads all six times from GoalStore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(PlanChangedEvent planChangedEvent) {
        Intrinsics.checkNotNullParameter(planChangedEvent, ActivityHelper.decode("", ""));
        refreshTimeTexts();
    }

    /**
     * Lazy initializers: each one reads the activity's intent or view tree only when its Lazy is
     * first read.
     */
    final class OnboardingFlag extends Lambda implements Function0 {

        OnboardingFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return MealTimeActivity.this.getIntent().getBooleanExtra(ActivityHelper.decode("", ""), false);
        }
    }

    final class NewUserFlag extends Lambda implements Function0 {

        NewUserFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return MealTimeActivity.this.getIntent().getBooleanExtra(ActivityHelper.decode("", ""), false);
        }
    }

    final class NextButtonFinder extends Lambda implements Function0 {

        NextButtonFinder() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (TextView) MealTimeActivity.this.findViewById(R.id.tv_bt_next);
        }
    }

    final class SkipButtonFinder extends Lambda implements Function0 {

        SkipButtonFinder() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (TextView) MealTimeActivity.this.findViewById(R.id.tv_skip);
        }
    }

    final class BottomSpaceFinder extends Lambda implements Function0 {

        BottomSpaceFinder() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The space below the weekend breakfast row, whose constraints initViews rewrites.
            return (Space) MealTimeActivity.this.findViewById(R.id.space_ll_weekend_breakfast_bottom);
        }
    }
}
