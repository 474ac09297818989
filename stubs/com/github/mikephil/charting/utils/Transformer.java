package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils.Transformer), which
 * no registry serves: maps chart values to pixels of the view. Members as the app calls them.
 */
public class Transformer {
    protected final Matrix valueToPixel = new Matrix();
    protected final ViewPortHandler viewPortHandler;

    public Transformer() {
        this(null);
    }

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Maps the value range [xMin, xMin + xRange] x [yMin, yMin + yRange] onto the content area, then applies zoom and scroll. */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        valueToPixel.reset();
        if (viewPortHandler == null) {
            return;
        }
        android.graphics.RectF content = viewPortHandler.contentRect;
        float sx = xRange == 0f ? 1f : content.width() / xRange;
        float sy = yRange == 0f ? 1f : content.height() / yRange;
        valueToPixel.postTranslate(-xMin, -yMin);
        valueToPixel.postScale(sx, -sy);
        valueToPixel.postConcat(viewPortHandler.touchMatrix);
        valueToPixel.postTranslate(content.left, content.bottom);
    }

    public void pathValueToPixel(Path path) {
        path.transform(valueToPixel);
    }

    public void pointValuesToPixel(float[] points) {
        valueToPixel.mapPoints(points);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] point = {x, y};
        valueToPixel.mapPoints(point);
        return new MPPointD(point[0], point[1]);
    }

    /** The chart value under the pixel (x, y). */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        Matrix inverse = new Matrix();
        valueToPixel.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new MPPointD(point[0], point[1]);
    }
}
