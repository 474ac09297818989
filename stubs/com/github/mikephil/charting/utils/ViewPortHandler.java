package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils.ViewPortHandler),
 * which no registry serves: the chart's drawing area.
 */
public class ViewPortHandler {
}
