/*
 * Thins the entries shown in the DAY chart as the user zooms. Each scale gesture maps the chart's
 * horizontal scale to a step of 8, 4, 2 or 1. When that step changes, every step-th item of
 * state.entries is passed to state.dataSet. Translate gestures do nothing.
 */
package app.chart.marker;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import app.fasting.ui.ExecutionMode;

public final class ZoomEntryFilter implements com.github.mikephil.charting.listener.OnChartGestureListener {
    public final ExecutionMode mode;
    public final com.github.mikephil.charting.charts.LineChart chart;
    public final PositionLineTracker state;

    public ZoomEntryFilter(ExecutionMode mode, com.github.mikephil.charting.charts.LineChart chart, PositionLineTracker state) {
        this.mode = mode;
        this.chart = chart;
        this.state = state;
    }

    @Override
    public void onChartTranslate(android.view.MotionEvent me, float dX, float dY) {
    }

    @Override
    public void onChartScale(android.view.MotionEvent me, float scaleX, float scaleY) {
        if (mode != ExecutionMode.DAY) { // the day view (the densest) is the zoomable one
            return;
        }

        // the further the chart is zoomed in, the more entries are kept
        int nextIndex;
        // The bands are checked from the lowest scale up; a scaleX of 3.0, for example, fails the
        // first test and passes the second, giving a step of 4.
        if ((double) chart.getScaleX() < 1.9489146d) {
            nextIndex = 8;
        } else if ((double) chart.getScaleX() < 4.153894d) {
            nextIndex = 4;
        } else if ((double) chart.getScaleX() < 8.752777d) {
            nextIndex = 2;
        } else {
            nextIndex = 1;
        }

        // Rebuilding only when the step changes stops repeated scale events inside one band from
        // pushing the same list again; the step is never 0, so the modulus below never divides by
        // zero.
        if (nextIndex != state.selectedIndex) {
            state.selectedIndex = nextIndex;
            ArrayList<LabelEntry> selected = new ArrayList<>();
            int idx = 0;
            for (LabelEntry item : state.entries) {
                // idx turns negative only after int overflow, and then the Kotlin helper throws
                // instead of carrying on.
                if (idx < 0) CollectionsKt.throwIndexOverflow();
                // With step 4, the items at indices 0, 4, 8 and so on are kept, and the first item
                // is always included.
                if (idx % state.selectedIndex == 0) {
                    selected.add(item);
                }
                idx++;
            }
            state.dataSet.invoke(selected);
        }
    }
}
