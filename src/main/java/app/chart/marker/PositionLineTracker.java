package app.chart.marker;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The position lines of the weight chart and which share of them is shown at the current zoom
 * (every selectedIndex-th); the chosen lines go to dataSet.
 */
public final class PositionLineTracker {
    public final Function1<Object, Object> dataSet;

    public final ArrayList<LabelEntry> entries = new ArrayList<>();

    public int selectedIndex;

    public PositionLineTracker(Function1<Object, Object> dataSet) {
        this.dataSet = dataSet;
    }
}
