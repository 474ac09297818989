package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation.ChartAnimator),
 * which no registry serves: the phase of a chart's drawing animation.
 */
public class ChartAnimator {
}
