package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Stand-in for MPAndroidChart's LineDataProvider
 * (com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider), which no registry serves:
 * the chart as its renderers see it. Members as the app calls them.
 */
public interface LineDataProvider {
    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
