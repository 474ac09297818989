package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointD (com.github.mikephil.charting.utils.MPPointD), which no
 * registry serves: a point in pixels.
 */
public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
