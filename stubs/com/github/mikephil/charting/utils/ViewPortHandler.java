package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils.ViewPortHandler),
 * which no registry serves: the chart's content area and its zoom and scroll matrix. Members as the
 * app calls them.
 */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    public final Matrix touchMatrix = new Matrix();
    private float chartWidth;
    private float chartHeight;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float transX;
    private float transY;

    /** Sets the size of the whole chart view and the offsets around its content. */
    public void setChartDimens(float width, float height, float left, float top, float right, float bottom) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(left, top, width - right, height - bottom);
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getTransX() {
        return transX;
    }

    /** Scales by the given factors (at least 1 each) around the point (x, y) of the content. */
    public void zoom(float sx, float sy, float x, float y) {
        scaleX = Math.max(1f, scaleX * sx);
        scaleY = Math.max(1f, scaleY * sy);
        transX = x - (x - transX) * sx;
        transY = y - (y - transY) * sy;
        limitTransAndScale();
    }

    /** Resets zoom and scroll. */
    public void fitScreen() {
        scaleX = 1f;
        scaleY = 1f;
        transX = 0f;
        transY = 0f;
        limitTransAndScale();
    }

    /** Scrolls so that the content pixel (x, y) of the unzoomed chart sits at the content's left top. */
    public void centerViewPort(float x, float y) {
        transX = -(x - contentRect.left);
        transY = -(y - contentRect.top);
        limitTransAndScale();
    }

    /** Scrolls the content by (dx, dy) pixels. */
    public void translate(float dx, float dy) {
        transX += dx;
        transY += dy;
        limitTransAndScale();
    }

    private void limitTransAndScale() {
        float maxTransX = contentRect.width() * (scaleX - 1f);
        float maxTransY = contentRect.height() * (scaleY - 1f);
        transX = Math.min(0f, Math.max(-maxTransX, transX));
        transY = Math.min(maxTransY, Math.max(0f, transY));
        touchMatrix.reset();
        touchMatrix.postScale(scaleX, scaleY);
        touchMatrix.postTranslate(transX, transY);
    }
}
