package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data.LineData), which no
 * registry serves: the lines of a line chart. Members as the app calls them.
 */
public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();

    public ILineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }
}
