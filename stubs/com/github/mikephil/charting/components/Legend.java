package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components.Legend), which no registry serves:
 * the chart's legend (shown when enabled). Members as the app calls them.
 */
public class Legend extends ComponentBase {
}
