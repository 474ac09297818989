/*
 * Turns weigh-ins stored in kilograms into the points of a line chart, and keeps the chart, the
 * chosen point and the last draw settings in step. update writes the settings into the shared
 * holder, merges the points through group and groupKey, scales them to the shown unit and refills
 * chartData. In chartData, the list index of each point matches the chart entry's x.
 * getSelectedTime reads chartData afterwards, so it returns -1 until update has drawn at least one
 * point.
 */
package chart;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Calendar;

import app.fasting.ui.DataPoint;
import app.model.ThemeType;
import app.model.WeightUnit;
import kotlin.jvm.functions.Function1;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;
import priritix.zero.fastingtracker.weightloss.views.weight_chart.WeightLineChart;

/**
 * Draws the weigh-ins on the weight chart: one point a day, or the mean of each week or month, in
 * the user's unit. A tap on the chart while a point is chosen runs {@link #onEditClick}.
 */
public final class WeightChartPresenter {
    public final DailyBodyDataActivity activity;
    public final ChartStateHolder holder;
    public final WeightLineChart chart;
    public ChartData chartData = new ChartData(-1);
    public Function1<Object, ?> onEditClick;

    public WeightChartPresenter(DailyBodyDataActivity activity, ChartStateHolder holder, WeightLineChart chart) {
        this.activity = activity;
        this.holder = holder;
        this.chart = chart;
        chart.setOnClickListener(view -> {
            // onEditClick may still be null, and selectedIndex is -1 after an empty draw, so such
            // taps do nothing.
            if (onEditClick != null && chartData.selectedIndex >= 0) {
                onEditClick.invoke(view);
            }
        });
    }

    /** The time of the chosen point ({@code useSelection}) or of the last one; -1 when there is none. */
    public long getSelectedTime(boolean useSelection) {
        ArrayList<DataPoint> points = chartData.points;
        if (points.isEmpty()) {
            return -1L;
        }
        // An out-of-range selection falls back to the newest point: with 3 points and
        // selectedIndex 5, index 2 is used.
        int index = useSelection && chartData.selectedIndex >= 0 && chartData.selectedIndex < points.size()
                ? chartData.selectedIndex : points.size() - 1;
        return points.get(index).getTime();
    }

    /** Draws {@code points} (weights in kilograms, oldest first) grouped by {@code mode}; chooses the point of {@code time}. */
    public void update(ThemeType theme, WeightUnit unit, float goalWeight, ChartMode mode, ArrayList<DataPoint> points, Long time) {
        holder.theme = theme;
        holder.unit = unit;
        holder.goalWeight = goalWeight;
        holder.mode = mode;
        ArrayList<DataPoint> grouped = group(points, mode);
        // Kilograms to pounds: 70 kg is drawn as about 154.3 lb. goalWeight is kept in the holder
        // as passed, without this factor.
        float factor = unit == WeightUnit.LB ? 2.2046f : 1f;
        // The list is cleared and refilled, not replaced, so index i of chartData.points and entry
        // x i name the same group.
        chartData.points.clear();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < grouped.size(); i++) {
            DataPoint point = grouped.get(i);
            chartData.points.add(new DataPoint(point.getTime(), point.getValue() * factor));
            entries.add(new Entry(i, point.getValue() * factor));
        }
        chartData.selectedIndex = chartData.points.isEmpty() ? -1 : chartData.points.size() - 1;
        if (time != null && time >= 0) {
            for (int i = 0; i < chartData.points.size(); i++) {
                // Keys are compared instead of times because a group carries its first weigh-in's
                // time. In WEEK mode, a Thursday time selects the group that starts with a Monday
                // weigh-in. The loop has no break, so the last match wins.
                if (groupKey(chartData.points.get(i).getTime(), mode) == groupKey(time, mode)) {
                    chartData.selectedIndex = i;
                }
            }
        }
        LineDataSet set = new LineDataSet(entries);
        set.setColors(java.util.Collections.singletonList(theme == ThemeType.DARK ? Color.rgb(130, 177, 255) : Color.rgb(41, 98, 255)));
        chart.setData(new LineData(set));
        if (chartData.selectedIndex >= 0) {
            Entry selected = entries.get(chartData.selectedIndex);
            chart.highlightValues(new Highlight[]{new Highlight(selected.getX(), selected.getY(), 0)});
        }
        chart.invalidate();
    }

    /**
     * Merges runs of neighbouring points with the same groupKey into one point holding the run's
     * mean and the run's first time, so the input must be sorted by time. In DAY mode, 70 and 71
     * on one day, then 72 the next, give 70.5 and 72. Empty input gives an empty list.
     */
    private static ArrayList<DataPoint> group(ArrayList<DataPoint> points, ChartMode mode) {
        ArrayList<DataPoint> grouped = new ArrayList<>();
        long key = Long.MIN_VALUE;
        float sum = 0f;
        int count = 0;
        long firstTime = 0L;
        for (DataPoint point : points) {
            long pointKey = groupKey(point.getTime(), mode);
            if (pointKey != key && count > 0) {
                grouped.add(new DataPoint(firstTime, sum / count));
                sum = 0f;
                count = 0;
            }
            if (count == 0) {
                firstTime = point.getTime();
            }
            key = pointKey;
            sum += point.getValue();
            count++;
        }
        if (count > 0) {
            grouped.add(new DataPoint(firstTime, sum / count));
        }
        return grouped;
    }

    /**
     * Uses a Calendar in the default time zone and locale, so day and week limits follow the
     * device. Near New Year, WEEK_OF_YEAR can belong to the adjacent year, so the year is shifted:
     * a 31 December in week 1 shares its key with the January days of that week.
     */
    private static long groupKey(long time, ChartMode mode) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        switch (mode) {
            case WEEK: {
                int week = calendar.get(Calendar.WEEK_OF_YEAR);
                int month = calendar.get(Calendar.MONTH);
                int weekYear = month == Calendar.DECEMBER && week == 1 ? year + 1
                        : month == Calendar.JANUARY && week >= 52 ? year - 1 : year;
                return weekYear * 100L + week;
            }
            case MONTH:
                return year * 100L + calendar.get(Calendar.MONTH);
            default:
                return year * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
        }
    }
}
