package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils.Transformer), which
 * no registry serves: turns chart values into pixels, here through one matrix.
 */
public class Transformer {
    protected final Matrix valueToPixel = new Matrix();

    public void pathValueToPixel(Path path) {
        path.transform(valueToPixel);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] point = {x, y};
        valueToPixel.mapPoints(point);
        return new MPPointD(point[0], point[1]);
    }
}
