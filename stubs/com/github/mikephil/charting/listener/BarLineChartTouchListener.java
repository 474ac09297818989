/*
 * Turns drags into scrolling with a fling, pinches into x-only zoom, and a release within 10
 * pixels of the press into a highlight; unlike MPAndroidChart's listener, it has no double-tap
 * zoom and never scales y.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Stand-in for MPAndroidChart's BarLineChartTouchListener
 * (com.github.mikephil.charting.listener.BarLineChartTouchListener), which no registry serves: turns
 * taps, drags and pinches on a chart into highlights, scrolling and zooming, with a fling that
 * slows down after a drag. Members as the app calls them.
 */
public class BarLineChartTouchListener implements View.OnTouchListener {
    private final LineChart chart;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private float lastSpacing;
    private float velocityX;
    private long lastMoveTime;
    private boolean decelerating;

    public BarLineChartTouchListener(LineChart chart) {
        this.chart = chart;
    }

    /** Stops a running fling. */
    public void stopDeceleration() {
        decelerating = false;
        velocityX = 0f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopDeceleration();
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                lastMoveTime = event.getEventTime();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    lastSpacing = Math.abs(event.getX(0) - event.getX(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && chart.isScaleXEnabled() && lastSpacing > 10f) {
                    float spacing = Math.abs(event.getX(0) - event.getX(1));
                    float scale = spacing / lastSpacing;
                    lastSpacing = spacing;
                    chart.zoom(scale, 1f, (event.getX(0) + event.getX(1)) / 2f, event.getY(0));
                    if (chart.getOnChartGestureListener() != null) {
                        chart.getOnChartGestureListener().onChartScale(event, scale, 1f);
                    }
                } else {
                    float dX = event.getX() - lastX;
                    float dY = event.getY() - lastY;
                    long dt = Math.max(1L, event.getEventTime() - lastMoveTime);
                    velocityX = dX / dt;
                    lastMoveTime = event.getEventTime();
                    lastX = event.getX();
                    lastY = event.getY();
                    chart.translate(dX, dY);
                    if (chart.getOnChartGestureListener() != null) {
                        chart.getOnChartGestureListener().onChartTranslate(event, dX, dY);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 10f && Math.abs(event.getY() - downY) < 10f) {
                    chart.highlightTouch(event.getX(), event.getY());
                    v.performClick();
                } else if (Math.abs(velocityX) > 0.05f) {
                    decelerating = true;
                    computeScroll();
                }
                return true;
            default:
                return false;
        }
    }

    /** One step of the fling after a drag; runs again on the next frame until it has slowed down. */
    public void computeScroll() {
        if (!decelerating) {
            return;
        }
        // Fixed decay of 0.9 per 16 ms step, where the library reads the chart's drag deceleration
        // friction instead.
        velocityX *= 0.9f;
        chart.translate(velocityX * 16f, 0f);
        if (Math.abs(velocityX) < 0.01f) {
            stopDeceleration();
        } else {
            chart.postOnAnimation(this::computeScroll);
        }
    }
}
