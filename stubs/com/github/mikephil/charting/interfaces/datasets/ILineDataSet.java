package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting.interfaces.datasets.ILineDataSet),
 * which no registry serves: one line of a line chart. Members as the app calls them.
 */
public interface ILineDataSet {
    YAxis.AxisDependency getAxisDependency();

    Entry getEntryForIndex(int index);

    int getEntryCount();

    Entry getEntryForXValue(float xValue, float closestToY);

    boolean isDrawFilledEnabled();

    boolean isHighlightEnabled();

    int getColor();
}
