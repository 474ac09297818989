/*
 * Draws each set as one straight path over all its entries plus plain circles, without the
 * animator phase, visible bounds, filling or highlights of MPAndroidChart's renderer.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's LineChartRenderer (com.github.mikephil.charting.renderer.LineChartRenderer),
 * which no registry serves: draws the lines of a line chart. Members as the app calls them.
 */
public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected LineDataProvider mChart;
    protected Canvas mBitmapCanvas;
    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    /** Draws every data set of the chart onto c: its line (cubic or straight) and its circles. */
    public void drawData(Canvas c) {
        mBitmapCanvas = c;
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() < 1) {
                continue;
            }
            if (set instanceof LineDataSet && ((LineDataSet) set).getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                drawCubicBezier(set);
            } else {
                drawLinear(set);
            }
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled()) {
                drawCircles(c, (LineDataSet) set);
            }
        }
    }

    protected void drawLinear(ILineDataSet dataSet) {
        Path path = new Path();
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(e.getX(), e.getY());
            } else {
                path.lineTo(e.getX(), e.getY());
            }
        }
        mChart.getTransformer(dataSet.getAxisDependency()).pathValueToPixel(path);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mBitmapCanvas.drawPath(path, mRenderPaint);
    }

    protected void drawCircles(Canvas c, LineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            MPPointD pt = trans.getPixelForValues(e.getX(), e.getY());
            circlePaint.setColor(set.getCircleColor(i));
            c.drawCircle((float) pt.x, (float) pt.y, set.getCircleRadius(), circlePaint);
        }
    }

    /**
     * Empty, so a set in cubic mode draws only its circles and no line.
     */
    protected void drawCubicBezier(ILineDataSet dataSet) {
    }

    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }

    /** Fills the area under the line's path. */
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) {
        trans.pathValueToPixel(spline);
        if (c != null) {
            Paint fill = new Paint(mRenderPaint);
            fill.setStyle(Paint.Style.FILL);
            fill.setColor(dataSet.getColor());
            // Fills the spline unclosed, in the line color at alpha 60; the library first closes
            // it down to the fill line and uses the set's fill color and alpha.
            fill.setAlpha(60);
            c.drawPath(spline, fill);
        }
    }

    /** Draws the cross lines of a highlighted value at (x, y). */
    protected void drawHighlightLines(Canvas c, float x, float y, ILineDataSet set) {
        c.drawLine(x, 0, x, c.getHeight(), mHighlightPaint);
        c.drawLine(0, y, c.getWidth(), y, mHighlightPaint);
    }
}
