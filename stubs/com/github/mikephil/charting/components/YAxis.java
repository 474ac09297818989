package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components.YAxis), which no
 * registry serves. Members as the app calls them.
 */
public class YAxis {
    /** Which y axis a data set is plotted against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
