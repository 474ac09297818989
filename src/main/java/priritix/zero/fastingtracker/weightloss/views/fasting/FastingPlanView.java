/*
 * Draws a multi-day fasting plan as ten day rows against a 0–24 h axis, with three meal icons
 * above the rows and a vertical line per meal running down through them. setPlanData splits the
 * plan's periods into per-day buckets, hands one bucket to each row, stores them in periodData and
 * positions the current-time icon and meal icons. dispatchDraw, onPeriodClick and clearSelection
 * then read the shared periodData and selectedMeal to colour lines and icons, mark the tapped
 * period and place the edit pop dialog. The constructor must have run, and onPeriodClick needs
 * periodData set first, because it walks periodData.days without a null check. bind records the
 * last plan so refresh can show it again.
 */
package priritix.zero.fastingtracker.weightloss.views.fasting;

import app.ui2.TimeUtils;

import a3.AppSettings;
import data.ListUtils;

import theme.ThemeHelper;

import util.ActivityHelper;
import utils.TimeFormat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;

import b3.SunTimes;

import kotlin.NoWhenBranchMatchedException;

import debug.DebugSettings;

import java.util.ArrayList;
import java.util.Calendar;

import k3.ActionClickListener;

import l3.EditPeriodClickListener;

import l4.MealIconClickListener;
import l4.PopDialogPositionRunnable;

import m4.DisplayMode;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import m4.PeriodTag;

import n4.DayData;
import n4.PeriodData;
import n4.PeriodItem;

import o3.MealPopClickListener;
import o3.PopDialogClickListener;

import ob.LayoutDirectionHelper;

import rd.WeekDayNames;

import t2.DelayedSelectRunnable;

import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import app.model.ThemeType;

import z2.DayTimes;
import app.model.FastingPeriod;
import app.model.FastingPlanModel;
import app.type.FastingPhase;

/**
 * Each row registers this view as its listener in the constructor, and taps on a row arrive in
 * onPeriodClick with that row's DayData and the tapped PeriodItem.
 */
public class FastingPlanView extends ConstraintLayout implements FastingPeriodView.PeriodClickListener {
    /**
     * These are static, so every construction overwrites them and the theme of the most recently
     * built view applies to all instances; the *Bg fields hold drawable resource ids, not colours.
     */
    public static int breakfastLineSelectedColor, breakfastLineUnselectedColor,
                       lunchLineSelectedColor,     lunchLineUnselectedColor,
                       dinnerLineSelectedColor,    dinnerLineUnselectedColor,
                       breakfastSelectedBg,        breakfastUnselectedBg,
                       lunchSelectedBg,            lunchUnselectedBg,
                       dinnerSelectedBg,           dinnerUnselectedBg;
    /**
     * Pixel sizes read from dimension resources, also static and rewritten per construction; dp_2
     * is the meal line width and dp_3 the gap left above a row for the current-time icon.
     */
    public static int dp_2, dp_4, dp_15, dp_3;
    public int themeColor, themeBgColor, fastingColor, fastingBgColor, eatingColor, eatingBgColor;
    /**
     * One Paint reused for every meal line; its colour is set again before each drawRect, so no
     * colour carries over between lines.
     */
    public final Paint paint = new Paint();
    public final Context context;
    public View breakfastIcon;
    public View lunchIcon;
    public View dinnerIcon;
    public TextView hour0Label;
    public TextView hour6Label;
    public TextView hour12Label;
    public TextView hour18Label;
    public TextView hour24Label;
    public View editPeriodPopDialog;
    public View editMealTimePopDialog;
    public TextView mealNameText;
    public View editMealTimeIcon;
    public View popDialogArrow;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView debugMsgText;
    public View curTimeIcon;
    /**
     * Holds ten entries, and index i here, in periodViews and in periodData.days all describe the
     * same day row.
     */
    public ArrayList<TextView> weekDayViews;
    public ArrayList<FastingPeriodView> periodViews;
    /**
     * Stays null until setPlanData runs; dispatchDraw then falls back to today's date, while
     * updateCurrentTimeIndicator and most of clearSelection return early.
     */
    public PeriodData periodData;
    /**
     * Midpoint of the last tapped period, e.g. 20:00 to 12:00 the next day gives 04:00.
     */
    public Long selectedTimeMillis;
    /**
     * Null means no meal is selected; dispatchDraw uses it to choose selected or unselected
     * backgrounds and line colours.
     */
    public MealType selectedMeal;
    /**
     * Read once at construction; it mirrors the x fractions in onPeriodClick and
     * updateCurrentTimeIndicator.
     */
    public final boolean isRtl;

    public FastingPlanView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        dp_2 = (int) context.getResources().getDimension(R.dimen.dp_2);
        dp_4 = (int) context.getResources().getDimension(R.dimen.dp_4);
        dp_15 = (int) context.getResources().getDimension(R.dimen.dp_15);
        dp_3 = (int) context.getResources().getDimension(R.dimen.dp_3);

        // FILL makes drawRect paint each meal line as a solid bar.
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);


        this.context = context;
        this.isRtl = LayoutDirectionHelper.isRtl(context);


        ThemeType theme = AppSettings.instance.get(context).getThemeType();

        // Index 0 chooses the light resource and index 1 the dark one; any other index throws
        // NoWhenBranchMatchedException and construction fails.
        switch (ThemeHelper.getThemeIndex("", "", theme)) {
            default:
                throw new NoWhenBranchMatchedException();
            case 0:
                breakfastLineSelectedColor = context.getResources().getColor(R.color.light_theme_colorBreakfastLineSelected);
                break;
            case 1:
                breakfastLineSelectedColor = context.getResources().getColor(R.color.dark_theme_colorBreakfastLineSelected);
                break;
        }


        ActivityHelper.text("", "");
        // The remaining switches key on the enum ordinal directly: 0 chooses light, 1 dark, and
        // any other ordinal throws.
        switch (theme.ordinal()) {
            default:
                throw new NoWhenBranchMatchedException();
            case 0:
                breakfastLineUnselectedColor = context.getResources().getColor(R.color.light_theme_colorBreakfastLineUnselected);
                break;
            case 1:
                breakfastLineUnselectedColor = context.getResources().getColor(R.color.dark_theme_colorBreakfastLineUnselected);
                break;
        }


        ActivityHelper.text("", "");
        switch (theme.ordinal()) {
            default:
                throw new NoWhenBranchMatchedException();
            case 0:
                lunchLineSelectedColor = context.getResources().getColor(R.color.light_theme_colorLunchLineSelected);
                break;
            case 1:
                lunchLineSelectedColor = context.getResources().getColor(R.color.dark_theme_colorLunchLineSelected);
                break;
        }


        ActivityHelper.text("", "");
        switch (theme.ordinal()) {
            default:
                throw new NoWhenBranchMatchedException();
            case 0:
                lunchLineUnselectedColor = context.getResources().getColor(R.color.light_theme_colorLunchLineUnselected);
                break;
            case 1:
                lunchLineUnselectedColor = context.getResources().getColor(R.color.dark_theme_colorLunchLineUnselected);
                break;
        }


        ActivityHelper.text("", "");
        switch (theme.ordinal()) {
            default:
                throw new NoWhenBranchMatchedException();
            case 0:
                dinnerLineSelectedColor = context.getResources().getColor(R.color.light_theme_colorDinnerLineSelected);
                break;
            case 1:
                dinnerLineSelectedColor = context.getResources().getColor(R.color.dark_theme_colorDinnerLineSelected);
                break;
        }


        ActivityHelper.text("", "");
        switch (theme.ordinal()) {
            default:
                throw new NoWhenBranchMatchedException();
            case 0:
                dinnerLineUnselectedColor = context.getResources().getColor(R.color.light_theme_colorDinnerLineUnselected);
                break;
            case 1:
                dinnerLineUnselectedColor = context.getResources().getColor(R.color.dark_theme_colorDinnerLineUnselected);
                break;
        }


        // Selected backgrounds use the same drawable in both themes; only the unselected ones
        // differ by theme.
        breakfastSelectedBg = R.drawable.shape_oval_meal_breakfast_selected_bg;

        ActivityHelper.text("", "");
        switch (theme.ordinal()) {
            default:
                throw new NoWhenBranchMatchedException();
            case 0:
                breakfastUnselectedBg = R.drawable.shape_oval_meal_breakfast_unselected_bg_light;
                break;
            case 1:
                breakfastUnselectedBg = R.drawable.shape_oval_meal_breakfast_unselected_bg_dark;
                break;
        }


        lunchSelectedBg = R.drawable.shape_oval_meal_lunch_selected_bg;

        ActivityHelper.text("", "");
        switch (theme.ordinal()) {
            default:
                throw new NoWhenBranchMatchedException();
            case 0:
                lunchUnselectedBg = R.drawable.shape_oval_meal_lunch_unselected_bg_light;
                break;
            case 1:
                lunchUnselectedBg = R.drawable.shape_oval_meal_lunch_unselected_bg_dark;
                break;
        }


        dinnerSelectedBg = R.drawable.shape_oval_meal_dinner_selected_bg;

        ActivityHelper.text("", "");
        switch (theme.ordinal()) {
            default:
                throw new NoWhenBranchMatchedException();
            case 0:
                dinnerUnselectedBg = R.drawable.shape_oval_meal_dinner_unselected_bg_light;
                break;
            case 1:
                dinnerUnselectedBg = R.drawable.shape_oval_meal_dinner_unselected_bg_dark;
                break;
        }



        // Inflating with attachToRoot true adds the layout's children to this view, so the
        // findViewById calls below look them up inside it.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_view_fasting_plan, this, true);

        // The order of the ids fixes each row's index: row i shows the i-th day counted from the
        // plan's start day.
        weekDayViews = new ArrayList<>();
        weekDayViews.add(root.findViewById(R.id.tv_week_day_1));
        weekDayViews.add(root.findViewById(R.id.tv_week_day_2));
        weekDayViews.add(root.findViewById(R.id.tv_week_day_3));
        weekDayViews.add(root.findViewById(R.id.tv_week_day_4));
        weekDayViews.add(root.findViewById(R.id.tv_week_day_5));
        weekDayViews.add(root.findViewById(R.id.tv_week_day_6));
        weekDayViews.add(root.findViewById(R.id.tv_week_day_7));
        weekDayViews.add(root.findViewById(R.id.tv_week_day_8));
        weekDayViews.add(root.findViewById(R.id.tv_week_day_9));
        weekDayViews.add(root.findViewById(R.id.tv_week_day_10));

        periodViews = new ArrayList<>();
        periodViews.add(root.findViewById(R.id.period_view_1));
        periodViews.add(root.findViewById(R.id.period_view_2));
        periodViews.add(root.findViewById(R.id.period_view_3));
        periodViews.add(root.findViewById(R.id.period_view_4));
        periodViews.add(root.findViewById(R.id.period_view_5));
        periodViews.add(root.findViewById(R.id.period_view_6));
        periodViews.add(root.findViewById(R.id.period_view_7));
        periodViews.add(root.findViewById(R.id.period_view_8));
        periodViews.add(root.findViewById(R.id.period_view_9));
        periodViews.add(root.findViewById(R.id.period_view_10));
        // Every row, visible or hidden, gets this view as its listener.
        for (FastingPeriodView periodView : periodViews) {
            periodView.setOnClickListener(this);
        }

        breakfastIcon = root.findViewById(R.id.iv_breakfast_icon);
        lunchIcon = root.findViewById(R.id.iv_lunch_icon);
        dinnerIcon = root.findViewById(R.id.iv_dinner_icon);
        hour0Label = root.findViewById(R.id.tv_day_hour_0h);
        hour6Label = root.findViewById(R.id.tv_day_hour_6h);
        hour12Label = root.findViewById(R.id.tv_day_hour_12h);
        hour18Label = root.findViewById(R.id.tv_day_hour_18h);
        hour24Label = root.findViewById(R.id.tv_day_hour_24h);

        editPeriodPopDialog = root.findViewById(R.id.layout_edit_period_pop_dialog);
        popDialogArrow = root.findViewById(R.id.iv_pop_dialog_arrow_down);
        startTimeText = root.findViewById(R.id.tv_start_fasting_time);
        endTimeText = root.findViewById(R.id.tv_end_fasting_time);
        debugMsgText = root.findViewById(R.id.tv_debug_msg);

        editMealTimePopDialog = root.findViewById(R.id.layout_edit_meal_time_pop_dialog);
        mealNameText = root.findViewById(R.id.tv_meal_name);
        editMealTimeIcon = root.findViewById(R.id.iv_edit_meal_time);

        curTimeIcon = root.findViewById(R.id.iv_cur_time_icon);

        // Each pop dialog and meal icon gets a listener object holding this view together with the
        // integer shown.
        editPeriodPopDialog.setOnClickListener(new PopDialogClickListener(this, 28));
        editMealTimePopDialog.setOnClickListener(new MealPopClickListener(this, 28));

        breakfastIcon.setOnClickListener(new EditPeriodClickListener(this, 28));
        lunchIcon.setOnClickListener(new MealIconClickListener(this, 0));
        dinnerIcon.setOnClickListener(new ActionClickListener(this, 29));

        // Each hour label is filled through the x_h format string.
        hour0Label.setText(context.getString(R.string.x_h, ActivityHelper.text("", "")));

        hour6Label.setText(context.getString(R.string.x_h, ActivityHelper.text("", "")));

        hour12Label.setText(context.getString(R.string.x_h, ActivityHelper.text("", "")));

        hour18Label.setText(context.getString(R.string.x_h, ActivityHelper.text("", "")));

        hour24Label.setText(context.getString(R.string.x_h, ActivityHelper.text("", "")));
    }

    /**
     * Labels all ten rows, hidden ones included, advancing one day per row from the plan start, so
     * a hidden row still uses up a weekday. Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday),
     * so weekDay - 1 indexes 0..6 and the name list must hold at least seven entries; a start on a
     * Tuesday (3) reads names[2], then names[3], and so on.
     */
    private void setWeekDay(FastingPlanModel plan) {
        ArrayList<String> shortWeekDays = WeekDayNames.getNames(getContext());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(plan.getPlanStartTimestamp());
        for (int i = 0; i < weekDayViews.size(); ++i) {
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            String weekDayName = shortWeekDays.get(weekDay - 1);
            weekDayViews.get(i).setText(weekDayName);
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }
    }

    /**
     * Icon backgrounds are reapplied on every draw, so changing selectedMeal and invalidating is
     * enough to restyle them. The meal lines are painted before super.dispatchDraw, so the rows
     * and icons are drawn over them.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (selectedMeal == MealType.BREAKFAST) {
            breakfastIcon.setBackgroundResource(breakfastSelectedBg);
        } else {
            breakfastIcon.setBackgroundResource(breakfastUnselectedBg);
        }
        if (selectedMeal == MealType.LUNCH) {
            lunchIcon.setBackgroundResource(lunchSelectedBg);
        } else {
            lunchIcon.setBackgroundResource(lunchUnselectedBg);
        }
        if (selectedMeal == MealType.DINNER) {
            dinnerIcon.setBackgroundResource(dinnerSelectedBg);
        } else {
            dinnerIcon.setBackgroundResource(dinnerUnselectedBg);
        }

        int hour0X = hour0Label.getLeft();
        int hour24X = hour24Label.getRight();
        int dayPeriod = SunTimes.dayPeriod;
        DayTimes weekdayTimes = SunTimes.Provider.getTimes(context, DayType.WEEKDAY);
        DayTimes weekendTimes = SunTimes.Provider.getTimes(context, DayType.WEEKEND);
        // Fraction of the day (0..1) at which each meal takes place
        float weekdayBreakfastTime = (weekdayTimes.morningMillis * 1.0f % 8.64E07F) / 8.64E07F;
        float weekdayLunchTime = (weekdayTimes.noonMillis * 1.0f % 8.64E07F) / 8.64E07F;
        float weekdayDinnerTime = (weekdayTimes.eveningMillis * 1.0f % 8.64E07F) / 8.64E07F;
        float weekendBreakfastTime = (weekendTimes.morningMillis * 1.0f % 8.64E07F) / 8.64E07F;
        float weekendLunchTime = (weekendTimes.noonMillis * 1.0f % 8.64E07F) / 8.64E07F;
        float weekendDinnerTime = (weekendTimes.eveningMillis * 1.0f % 8.64E07F) / 8.64E07F;
        // Maps a day fraction onto the axis from the left of the 0h label to the right of the 24h
        // label, then shifts left by half the line width to centre it; with hour0X 40, hour24X
        // 1000 and 0.2917 the line sits at 40 + 960 × 0.2917 ≈ 320.
        int weekdayBreakfastX = (int) (hour0X + (hour24X - hour0X) * weekdayBreakfastTime) - dp_2 / 2;
        int weekdayLunchX = (int) (hour0X + (hour24X - hour0X) * weekdayLunchTime) - dp_2 / 2;
        int weekdayDinnerX = (int) (hour0X + (hour24X - hour0X) * weekdayDinnerTime) - dp_2 / 2;
        int weekendBreakfastX = (int) (hour0X + (hour24X - hour0X) * weekendBreakfastTime) - dp_2 / 2;
        int weekendLunchX = (int) (hour0X + (hour24X - hour0X) * weekendLunchTime) - dp_2 / 2;
        int weekendDinnerX = (int) (hour0X + (hour24X - hour0X) * weekendDinnerTime) - dp_2 / 2;

        // Only used while periodData is null: it starts at now and advances once per visible row,
        // giving each visible row a consecutive day.
        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i < periodViews.size(); ++i) {
            // Rows hidden by setPlanData get no lines, and the fallback calendar is not advanced
            // for them.
            if (periodViews.get(i).getVisibility() == View.GONE) {
                continue;
            }
            long curDayStartMillis = periodData == null ? calendar.getTimeInMillis() : periodData.days.get(i).startMillis;
            Calendar curDayStart = Calendar.getInstance();
            curDayStart.setTimeInMillis(curDayStartMillis);
            int weekDay = curDayStart.get(Calendar.DAY_OF_WEEK);
            // Calendar gives Sunday 1 and Saturday 7, and those rows use the weekend meal times.
            boolean isWeekend = (weekDay == 1 || weekDay == 7);

            // Vertical meal lines run from the previous row's center down to this row's center
            int lineStartY;
            // The first row's lines start at the bottom of the breakfast icon so they hang down
            // from the icon row.
            if (i == 0) {
                lineStartY = breakfastIcon.getBottom();
            } else {
                lineStartY = (periodViews.get(i - 1).getTop() + periodViews.get(i - 1).getBottom()) / 2;
            }
            int lineEndY = (periodViews.get(i).getTop() + periodViews.get(i).getBottom()) / 2;
            RectF breakfastLine;
            RectF lunchLine;
            RectF dinnerLine;
            if (isWeekend) {
                breakfastLine = new RectF(weekendBreakfastX, lineStartY, weekendBreakfastX + dp_2, lineEndY);
                lunchLine = new RectF(weekendLunchX, lineStartY, weekendLunchX + dp_2, lineEndY);
                dinnerLine = new RectF(weekendDinnerX, lineStartY, weekendDinnerX + dp_2, lineEndY);
            } else {
                breakfastLine = new RectF(weekdayBreakfastX, lineStartY, weekdayBreakfastX + dp_2, lineEndY);
                lunchLine = new RectF(weekdayLunchX, lineStartY, weekdayLunchX + dp_2, lineEndY);
                dinnerLine = new RectF(weekdayDinnerX, lineStartY, weekdayDinnerX + dp_2, lineEndY);
            }
            // Only the line of the selected meal gets the selected colour; with selectedMeal null
            // all three use their unselected colour.
            paint.setColor(selectedMeal == MealType.BREAKFAST ? breakfastLineSelectedColor : breakfastLineUnselectedColor);
            canvas.drawRect(breakfastLine, paint);
            paint.setColor(selectedMeal == MealType.LUNCH ? lunchLineSelectedColor : lunchLineUnselectedColor);
            canvas.drawRect(lunchLine, paint);
            paint.setColor(selectedMeal == MealType.DINNER ? dinnerLineSelectedColor : dinnerLineUnselectedColor);
            canvas.drawRect(dinnerLine, paint);

            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }

        super.dispatchDraw(canvas);
    }

    /**
     * Every period in every day is unselected before the tapped one is marked. A period crossing
     * midnight is the same PeriodItem object in both days' lists, so marking it highlights it in
     * both rows.
     */
    @Override
    public final void onPeriodClick(DayData day, PeriodItem period) {
        selectedTimeMillis = (period.startMillis + period.endMillis) / 2L;
        for (DayData curDay : periodData.days) {
            for (PeriodItem curPeriod : curDay.items) {
                curPeriod.selected = false;
            }
        }
        period.selected = true;

        // Labels show the period's full start and end times, not the part clipped to the tapped
        // row.
        startTimeText.setText(TimeFormat.formatTime(context, period.startMillis));
        endTimeText.setText(TimeFormat.formatTime(context, period.endMillis));

        // In debug mode, lists for each calendar day the period touches, starting with the day of
        // its start, the hours and minutes of the period within that day.
        DebugSettings debugSettings = DebugSettings.instance.get(getContext());
        if (debugSettings.enabled) {
            debugMsgText.setVisibility(View.VISIBLE);
            long startMillis = period.startMillis;
            long endMillis = period.endMillis;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(TimeUtils.startOfDay(startMillis));
            StringBuilder sb = new StringBuilder();
            int index = 1;
            while (cal.getTimeInMillis() < endMillis) {
                long curDayStart = cal.getTimeInMillis();
                long curDayStart2 = cal.getTimeInMillis();
                Calendar curCal = Calendar.getInstance();
                curCal.setTimeInMillis(curDayStart2);
                curCal.add(Calendar.DATE, 1);
                long curDayEnd = curCal.getTimeInMillis();
                // Part of the period that falls into the current day
                long overlap = 0;
                if (curDayStart <= startMillis && startMillis <= curDayEnd) {
                    if (endMillis > curDayEnd) {
                        overlap = curDayEnd - startMillis;
                    } else {
                        overlap = endMillis - startMillis;
                    }
                } else if (curDayStart <= endMillis && endMillis <= curDayEnd) {
                    overlap = endMillis - curDayStart;
                } else if (startMillis <= curDayStart && curDayStart <= endMillis) {
                    overlap = curDayEnd - curDayStart;
                }
                // Splits the overlap into whole hours and leftover minutes, e.g. 16,200,000 ms
                // gives 4 and 30.
                int quotient = (int) (overlap / 3600000);
                int remainder = (int) (overlap % 3600000 / 60000);
                sb.append(ActivityHelper.text("", ""));
                sb.append(index);
                sb.append(ActivityHelper.text("", ""));
                sb.append(quotient);
                sb.append(ActivityHelper.text("", ""));
                sb.append(remainder);
                sb.append(ActivityHelper.text("", ""));
                sb.append("\n");
                index++;
                // Advancing with Calendar rather than adding fixed milliseconds keeps each step on
                // the next local midnight.
                cal.add(Calendar.DAY_OF_YEAR, 1);
            }
            debugMsgText.setText(sb);
        } else {
            debugMsgText.setVisibility(View.GONE);
        }

        // Clips the period to the tapped row's day before turning it into fractions: for a day
        // 00:00–24:00 and a period 20:00 to 12:00 the next day, it becomes 0.833 to 1.0, or 0.0 to
        // 0.167 in RTL.
        FastingPeriodView periodView = periodViews.get(day.index);
        long startMillis = period.startMillis < day.startMillis ? day.startMillis : period.startMillis;
        long endMillis = period.endMillis > day.endMillis ? day.endMillis : period.endMillis;
        float startTime = (startMillis - day.startMillis) * 1.0f / 8.64E07F;
        float endTime = (endMillis - day.startMillis) * 1.0f / 8.64E07F;
        // In RTL the axis runs right to left, so both ends are mirrored and swapped to keep
        // startTime ≤ endTime.
        if (isRtl) {
            float _startTime = 1 - endTime;
            endTime = 1 - startTime;
            startTime = _startTime;
        }
        // getX puts x1 and x2 in this view's coordinates, the same space as the dialog.
        int x1 = (int) (periodView.getX() + startTime * periodView.getWidth());
        int x2 = (int) (periodView.getX() + endTime * periodView.getWidth());
        // Posting defers the runnable until after this call returns, and it receives the clipped x
        // range and the row.
        editPeriodPopDialog.post(new PopDialogPositionRunnable(this, x1, x2, periodView));

        // Rows are redrawn so the changed selected flags show.
        for (FastingPeriodView view : periodViews) {
            view.invalidate();
        }
    }

    /**
     * selectedMeal is cleared even without plan data; the dialogs and period flags are reset only
     * once periodData exists. The final invalidate makes dispatchDraw restyle the meal icons and
     * lines.
     */
    public final void clearSelection() {
        selectedMeal = null;
        if (periodData == null) return;
        editPeriodPopDialog.setVisibility(View.INVISIBLE);
        editMealTimePopDialog.setVisibility(View.INVISIBLE);
        for (DayData day : periodData.days) {
            for (PeriodItem period : day.items) {
                period.selected = false;
            }
        }
        for (FastingPeriodView view : periodViews) {
            view.invalidate();
        }
        invalidate();
    }

    /**
     * Runs after ConstraintLayout has placed the children, then moves the meal icons off their
     * constrained x; calling it before super would let the layout pass put them back.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        layoutMealIcons();
    }

    /**
     * The whole-day count from daysBetween is raised by one when the end is not at a start of day,
     * so a partial last day counts as a row.
     */
    public final void setPlanData(DisplayMode mode, FastingPlanModel plan) {
        int planDays = TimeUtils.daysBetween(plan.getPlanStartTimestamp(), plan.getPlanEndTimestamp());
        long endDayStartMillis = TimeUtils.startOfDay(plan.getPlanEndTimestamp());
        boolean isEndDayStart = TimeUtils.isStartOfDay(plan.getPlanEndTimestamp(), endDayStartMillis);
        if (!isEndDayStart) {
            ++planDays;
        }
        // Only rows 1 and size − 2 (index 8) are shown or hidden here; the others keep the
        // visibility the layout or expand gave them. With a one-day break, row 8 is always shown
        // and row 1 only from 10 days on; without one, row 1 is always hidden and row 8 is shown
        // from 9 days on, so a 9-day plan shows rows 0 and 2 through 9.
        if (plan.hasOneDayBreak()) {
            if (planDays < 10) {
                ListUtils.elementAt(weekDayViews, 1).setVisibility(View.GONE);
                ListUtils.elementAt(periodViews, 1).setVisibility(View.GONE);
            } else {
                ListUtils.elementAt(weekDayViews, 1).setVisibility(View.VISIBLE);
                ListUtils.elementAt(periodViews, 1).setVisibility(View.VISIBLE);
            }
            weekDayViews.get(weekDayViews.size() - 2).setVisibility(View.VISIBLE);
            periodViews.get(periodViews.size() - 2).setVisibility(View.VISIBLE);
        } else {
            ListUtils.elementAt(weekDayViews, 1).setVisibility(View.GONE);
            ListUtils.elementAt(periodViews, 1).setVisibility(View.GONE);
            if (planDays < 9) {
                weekDayViews.get(weekDayViews.size() - 2).setVisibility(View.GONE);
                periodViews.get(periodViews.size() - 2).setVisibility(View.GONE);
            } else {
                weekDayViews.get(weekDayViews.size() - 2).setVisibility(View.VISIBLE);
                periodViews.get(periodViews.size() - 2).setVisibility(View.VISIBLE);
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.startOfDay(plan.getPlanStartTimestamp()));

        ArrayList<DayData> dayDataList = new ArrayList<>();
        // Each plan period becomes a PeriodItem tagged FASTING or EATING; any other phase gets no
        // tag.
        ArrayList<PeriodItem> dataList = new ArrayList<>();
        for (int i = 0; i < plan.getPeriodModelList().size(); ++i) {
            FastingPeriod entry = plan.getPeriodModelList().get(i);
            PeriodItem data = new PeriodItem();
            data.startMillis = entry.getStartTimestamp();
            data.endMillis = entry.getEndTimestamp();
            data.selected = false;
            if (entry.getPeriodType() == FastingPhase.FASTING) {
                data.setTag(PeriodTag.FASTING);
            } else if (entry.getPeriodType() == FastingPhase.FEED_WINDOW) {
                data.setTag(PeriodTag.EATING);
            }
            dataList.add(data);
        }

        // Day data is built for all ten rows, hidden ones included, so row i always covers the
        // i-th local day after the plan's start day.
        for (int i = 0; i < weekDayViews.size(); ++i) {
            long startMillis = calendar.getTimeInMillis();
            long _startMillis = calendar.getTimeInMillis();
            Calendar endCal = Calendar.getInstance();
            endCal.setTimeInMillis(_startMillis);
            endCal.add(Calendar.DATE, 1);
            long endMillis = endCal.getTimeInMillis();
            DayData dayData = new DayData();
            dayData.index = i;
            dayData.startMillis = startMillis;
            dayData.endMillis = endMillis;
            // Periods that start, end or span within this day
            ArrayList<PeriodItem> periodItems = new ArrayList<>();
            for (PeriodItem data : dataList) {
                if ((data.startMillis >= calendar.getTimeInMillis() && data.startMillis < endMillis)
                        || (data.endMillis > calendar.getTimeInMillis() && data.endMillis <= endMillis)
                        || (data.startMillis <= calendar.getTimeInMillis() && data.endMillis >= endMillis)) {
                    periodItems.add(data);
                }
            }
            ActivityHelper.text("", "");
            dayData.items = periodItems;
            dayDataList.add(dayData);
            periodViews.get(i).setData(dayData);
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }
        // periodData must be set before updateCurrentTimeIndicator, which returns at once while it
        // is null.
        periodData = new PeriodData(mode, plan.getPlanStartTimestamp(), dayDataList);
        updateCurrentTimeIndicator(System.currentTimeMillis());

        for (FastingPeriodView periodView : periodViews) {
            periodView.invalidate();
        }

        // Icons are re-placed and weekday labels written after the rows receive their data.
        layoutMealIcons();

        setWeekDay(plan);
    }

    /**
     * selectedMeal must be set before this call, since a switch on a null enum throws
     * NullPointerException; any value other than BREAKFAST or LUNCH falls through to dinner.
     */
    public final void updateMealName() {
        View target;
        switch (selectedMeal) {
            case BREAKFAST:
                mealNameText.setText(context.getResources().getString(R.string.recipes_breakfast));
                target = breakfastIcon;
                break;
            case LUNCH:
                mealNameText.setText(context.getResources().getString(R.string.recipes_lunch));
                target = lunchIcon;
                break;
            case DINNER:
            default:
                mealNameText.setText(context.getResources().getString(R.string.recipes_dinner));
                target = dinnerIcon;
                break;
        }
        mealNameText.post(new DelayedSelectRunnable(2, this, target));
    }

    /**
     * Shown only in NORMAL mode. If a row still has zero width before a match is found, the icon
     * is hidden, so calls made before layout hide it. Rows without data are skipped, and the first
     * row whose inclusive [start, end] holds the time wins, so a time exactly at midnight lands in
     * the earlier row.
     */
    public final void updateCurrentTimeIndicator(long currentTimeMillis) {
        if (periodData == null) return;
        if (periodData.mode != DisplayMode.NORMAL) {
            curTimeIcon.setVisibility(View.INVISIBLE);
            return;
        }
        for (FastingPeriodView periodView : periodViews) {
            if (periodView.getWidth() == 0) {
                curTimeIcon.setVisibility(View.INVISIBLE);
                return;
            }
            if (periodView.getFastingPeriodViewData() == null) {
                continue;
            }
            long startMillis = periodView.getFastingPeriodViewData().startMillis;
            long endMillis = periodView.getFastingPeriodViewData().endMillis;
            if (currentTimeMillis >= startMillis && currentTimeMillis <= endMillis) {
                // For a row from 00:00 to 24:00 at 06:00 the progress is 0.25; with a width of 800
                // the icon centre sits 200 px from the row's x, or 600 px in RTL where progress
                // becomes 0.75.
                float progress = (currentTimeMillis - startMillis) * 1.0f / (endMillis - startMillis);
                if (isRtl) {
                    progress = 1 - progress;
                }
                float x = periodView.getX() + periodView.getWidth() * progress - curTimeIcon.getWidth() / 2f;
                curTimeIcon.setX(x);
                // The y is one row height plus dp_3 above the row's top.
                curTimeIcon.setY(periodView.getY() - periodView.getHeight() - dp_3);
                curTimeIcon.setVisibility(View.VISIBLE);
                return;
            }
        }

        curTimeIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Meal positions follow today's weekday or weekend times, not the plan's days. Each icon is
     * centred on its day fraction with the breakfast icon's width and keeps its vertical bounds;
     * calling layout directly moves it only until the next layout pass, which is why onLayout
     * calls this again.
     */
    public final void layoutMealIcons() {
        long nowMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowMillis);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        boolean isWeekend = (weekDay == 1 || weekDay == 7);
        int dayPeriod = SunTimes.dayPeriod;
        DayType dayType = isWeekend ? DayType.WEEKEND: DayType.WEEKDAY;
        DayTimes times = SunTimes.Provider.getTimes(context, dayType);
        float breakfastTime = (times.morningMillis * 1.0f % 8.64E07F) / 8.64E07F;
        float lunchTime = (times.noonMillis * 1.0f % 8.64E07F) / 8.64E07F;
        float dinnerTime = (times.eveningMillis * 1.0f % 8.64E07F) / 8.64E07F;
        int hour0X = hour0Label.getLeft();
        int hour24X = hour24Label.getRight();
        int iconWidth = breakfastIcon.getWidth();
        int _breakfastX = (int) (hour0X + (hour24X - hour0X) * breakfastTime) - iconWidth / 2;
        breakfastIcon.layout(_breakfastX, breakfastIcon.getTop(), _breakfastX + iconWidth, breakfastIcon.getBottom());
        int _lunchX = (int) (hour0X + (hour24X - hour0X) * lunchTime) - iconWidth / 2;
        lunchIcon.layout(_lunchX, lunchIcon.getTop(), _lunchX + iconWidth, lunchIcon.getBottom());
        int _dinnerX = (int) (hour0X + (hour24X - hour0X) * dinnerTime) - iconWidth / 2;
        dinnerIcon.layout(_dinnerX, dinnerIcon.getTop(), _dinnerX + iconWidth, dinnerIcon.getBottom());
    }

    /** Shows [plan] in [mode]; [refresh] shows the last one again. */
    public final void bind(DisplayMode mode, FastingPlanModel plan) {
        // The mode and plan are stored so refresh can replay them; plans passed straight to
        // setPlanData are not recorded.
        boundMode = mode;
        boundPlan = plan;
        setPlanData(mode, plan);
    }

    /**
     * Does nothing until bind has been called once.
     */
    public final void refresh() {
        if (boundPlan != null) {
            setPlanData(boundMode, boundPlan);
        }
    }

    /** Shows every week row, also those a short plan hides. */
    public final void expand() {
        // The next setPlanData applies its rules to rows 1 and 8 again and leaves the others
        // visible.
        for (TextView dayView : weekDayViews) {
            dayView.setVisibility(View.VISIBLE);
        }
        for (FastingPeriodView periodView : periodViews) {
            periodView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * boundMode starts as NORMAL and boundPlan as null until bind runs.
     */
    private DisplayMode boundMode = DisplayMode.NORMAL;
    private FastingPlanModel boundPlan;

    /**
     * Stores the listener in the public field, replacing any earlier one; any PeriodDialogListener
     * is accepted, not only the edit-period kind.
     */
    public void setEditPeriodDialogClickListener(PeriodDialogListener periodDialogListener) {
        this.periodDialogListener = periodDialogListener;
    }

    /** A page told that the user asked to edit the fasting period, at a time. */
    public interface EditPeriodDialogClickListener extends PeriodDialogListener {
        /** By default the edit goes to {@link #onEditTime(long)} (pages that name it so). */
        default void onEditPeriodClick(long time) {
            // An implementer that overrides onEditPeriodClick bypasses onEditTime completely.
            onEditTime(time);
        }

        /** The start time of the plan's period was tapped for editing. */
        default void onEditTime(long time) {
        }

        /** A period (by its index) of the plan was tapped for editing. */
        default void onEditPeriod(int period) {
        }

        /**
         * The only abstract method, so every implementer must supply it.
         */
        void onMealTimeClick();

        /**
         * Routes the base interface's time callback through onEditPeriodClick, so an implementer
         * that overrides only onEditTime still receives the selected times.
         */
        @Override
        default void onTimeSelected(long timeMillis) {
            onEditPeriodClick(timeMillis);
        }

        /**
         * Dismissal is ignored by default.
         */
        @Override
        default void onDismiss() {
        }
    }

    /**
     * Both callbacks get defaults in EditPeriodDialogClickListener; direct implementers must
     * supply both.
     */
    public interface PeriodDialogListener {
        void onTimeSelected(long timeMillis);

        void onDismiss();
    }

    /**
     * Null until setEditPeriodDialogClickListener is called.
     */
    public PeriodDialogListener periodDialogListener;
}
