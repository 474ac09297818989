package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's MoveViewJob (com.github.mikephil.charting.jobs.MoveViewJob), which
 * no registry serves: scrolls a chart so that the value (xValue, yValue) sits at the content's left
 * top, once the chart has its size. Members as the app calls them.
 */
public class MoveViewJob implements Runnable {
    protected final ViewPortHandler viewPortHandler;
    protected final float xValue;
    protected final float yValue;
    protected final Transformer transformer;
    protected final View view;

    public MoveViewJob(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer transformer, View view) {
        this.viewPortHandler = viewPortHandler;
        this.xValue = xValue;
        this.yValue = yValue;
        this.transformer = transformer;
        this.view = view;
    }

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer transformer, View view) {
        return new MoveViewJob(viewPortHandler, xValue, yValue, transformer, view);
    }

    @Override
    public void run() {
        // The pixel of the value in the unscrolled chart: undo the current scroll first.
        MPPointD pt = transformer.getPixelForValues(xValue, yValue);
        viewPortHandler.centerViewPort((float) pt.x - viewPortHandler.getTransX(), (float) pt.y);
        view.invalidate();
    }
}
