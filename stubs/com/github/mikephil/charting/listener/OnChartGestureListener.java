package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * Stand-in for MPAndroidChart's OnChartGestureListener
 * (com.github.mikephil.charting.listener.OnChartGestureListener), which no registry serves: told of
 * the gestures made on a chart. Members as the app calls them.
 */
public interface OnChartGestureListener {
    /** The chart was zoomed by a pinch; scaleX/scaleY are the factors of this step. */
    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    /** The chart was dragged by (dX, dY) pixels. */
    void onChartTranslate(MotionEvent me, float dX, float dY);
}
