package chart;

import java.util.ArrayList;

import app.fasting.ui.DataPoint;

/** The points the weight chart shows (times of the groups, weights in the shown unit) and the chosen one. */
public final class ChartData {
    public final ArrayList<DataPoint> points = new ArrayList<>();
    public int selectedIndex;

    public ChartData(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
