/*
 * Places labels and grid lines at each multiple of the granularity between the given x values, not
 * at the library's computed axis entries, and treats every position but TOP as bottom.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's XAxisRenderer (com.github.mikephil.charting.renderer.XAxisRenderer),
 * which no registry serves: draws the x axis labels, grid lines and axis line. Members as the app
 * calls them.
 */
public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mAxisLinePaint = new Paint();

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Draws a label at each whole step of the granularity from xMin to xMax. */
    public void renderAxisLabels(Canvas c, float xMin, float xMax) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? mViewPortHandler.contentRect.top - mXAxis.getYOffset()
                : mViewPortHandler.contentRect.bottom + mXAxis.getYOffset() + mAxisLabelPaint.getTextSize();
        float step = Math.max(mXAxis.getGranularity(), 1e-3f);
        float[] pt = new float[2];
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            pt[0] = x;
            pt[1] = 0f;
            mTrans.pointValuesToPixel(pt);
            if (pt[0] >= mViewPortHandler.contentRect.left && pt[0] <= mViewPortHandler.contentRect.right) {
                c.drawText(mXAxis.getFormattedLabel(x), pt[0], y, mAxisLabelPaint);
            }
        }
    }

    /** Draws a vertical grid line at each step of the granularity. */
    public void renderGridLines(Canvas c, float xMin, float xMax) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        mGridPaint.setColor(mXAxis.getGridColor());
        float step = Math.max(mXAxis.getGranularity(), 1e-3f);
        float[] pt = new float[2];
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            pt[0] = x;
            mTrans.pointValuesToPixel(pt);
            if (pt[0] >= mViewPortHandler.contentRect.left && pt[0] <= mViewPortHandler.contentRect.right) {
                c.drawLine(pt[0], mViewPortHandler.contentRect.top, pt[0], mViewPortHandler.contentRect.bottom, mGridPaint);
            }
        }
    }

    /** Draws the axis line along the content's bottom (or top). */
    public void renderAxisLine(Canvas c) {
        // Drawn even when the axis or its line is disabled, which the library checks first.
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentRect.top : mViewPortHandler.contentRect.bottom;
        c.drawLine(mViewPortHandler.contentRect.left, y, mViewPortHandler.contentRect.right, y, mAxisLinePaint);
    }
}
