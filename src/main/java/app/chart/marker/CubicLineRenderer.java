/*
 * Draws a line data set as a smooth cubic curve and places highlight lines on selected points.
 * drawCubicBezier walks the visible entry range and builds one path in chart value units, with
 * control points taken from each point's neighbours. It optionally hands a copy of the path to the
 * fill step, then converts the path to pixels and strokes it onto mBitmapCanvas. The shared
 * cubicPath is reset at the end, so the next set does not inherit this set's curve.
 * drawHighlighted maps each highlight back to its entry and pixel position before drawing its
 * lines.
 */
package app.chart.marker;

import com.github.mikephil.charting.data.Entry;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class CubicLineRenderer extends com.github.mikephil.charting.renderer.LineChartRenderer {
    public CubicLineRenderer(com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawCubicBezier(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet) {
        // The transformer matches the set's axis, so the path is later converted to pixels against
        // the right y scale.
        com.github.mikephil.charting.utils.Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        XBounds indexBounds = this.mXBounds;
        // set fills min and range with the visible entry indices; range counts the steps after
        // min, so the loop visits range + 1 entries.
        indexBounds.set(mChart, dataSet);
        Path cubicPath = this.cubicPath;
        // A segment needs at least two visible entries; otherwise nothing is added to the path and
        // only the fill and stroke steps run.
        if (indexBounds.range >= 1) {
            int count = indexBounds.min;
            // Through the loop, cur and curX hold the current entry's x and y, prev and prevX hold
            // the previous entry's, and prevY and curY hold the entry two back; NaN means not
            // loaded yet.
            float cur = Float.NaN, curX = Float.NaN, curY = Float.NaN;
            float prev = Float.NaN, prevX = Float.NaN, prevY = Float.NaN;
            while (count <= indexBounds.range + indexBounds.min) {
                // These NaN checks load data only on the first pass; after that the values shift
                // along at the end of each pass.
                if (Float.isNaN(cur)) {
                    Entry entry = dataSet.getEntryForIndex(count);
                    cur = entry.getX();
                    curX = entry.getY();
                }
                if (Float.isNaN(prev)) {
                    // At index 0 there is no earlier entry, so the current point is reused as its
                    // own predecessor.
                    if (count > 0) {
                        Entry entry = dataSet.getEntryForIndex(count - 1);
                        prev = entry.getX();
                        prevX = entry.getY();
                    } else {
                        prev = cur;
                        prevX = curX;
                    }
                }
                if (Float.isNaN(prevY)) {
                    if (count > 1) {
                        Entry entry = dataSet.getEntryForIndex(count - 2);
                        prevY = entry.getX();
                        curY = entry.getY();
                    } else {
                        prevY = prev;
                        curY = prevX;
                    }
                }
                float next;
                float nextX;
                // The last entry has no successor, so it reuses itself, which flattens the tangent
                // at the end of the curve.
                if (count < dataSet.getEntryCount() - 1) {
                    Entry entry = dataSet.getEntryForIndex(count + 1);
                    next = entry.getX();
                    nextX = entry.getY();
                } else {
                    next = cur;
                    nextX = curX;
                }
                if (count == indexBounds.min) {
                    // Move to the first point
                    cubicPath.moveTo(cur, curX);
                } else {
                    // Create the intermediate points
                    float firstPointX = prev + (cur - prevY) * 0.16f;
                    // Each control offset is 0.16 times the span between a point's neighbours:
                    // with prevY 0, prev 2, cur 4 and next 6, the x controls are 2 + 4 × 0.16 =
                    // 2.64 and 4 − 4 × 0.16 = 3.36.
                    float firstPointY = prevX + (curX - curY) * 0.16f;
                    float secondPointX = cur - (next - prev) * 0.16f;
                    float secondPointY = curX - (nextX - prevX) * 0.16f;

                    // Both control x values are clamped into [prev, cur] so the curve cannot bend
                    // backwards in x; with prevY −20, prev 2 and cur 3, the first control would be
                    // 5.68 and is cut to 3.
                    firstPointX = firstPointX > cur ? cur : firstPointX;
                    secondPointX = secondPointX > cur ? cur : secondPointX;
                    firstPointX = firstPointX < prev ? prev : firstPointX;
                    secondPointX = secondPointX < prev ? prev : secondPointX;
                    cubicPath.cubicTo(firstPointX, firstPointY, secondPointX, secondPointY, cur, curX);
                }
                // Shifting every value back one place means the next pass reads only its new
                // successor from the data set.
                prevY = prev;
                prev = cur;
                cur = next;

                curY = prevX;
                prevX = curX;
                curX = nextX;
                ++count;
            }
        }
        if (dataSet.isDrawFilledEnabled()) {
            // The fill path copies the curve while it is still in value units, before the stroke
            // path is converted below.
            Path cubicFillPath = this.cubicFillPath;
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, this.mXBounds);
        }
        Paint renderPaint = this.mRenderPaint;
        renderPaint.setColor(dataSet.getColor());
        renderPaint.setStyle(Paint.Style.STROKE);
        // The conversion happens in place, so it must come after the fill copy.
        trans.pathValueToPixel(cubicPath);
        mBitmapCanvas.drawPath(cubicPath, renderPaint);
        // Clearing the path effect and resetting cubicPath leave the shared paint and path ready
        // for the next data set.
        renderPaint.setPathEffect(null);
        cubicPath.reset();
    }

    @Override
    public void drawHighlighted(Canvas c, com.github.mikephil.charting.highlight.Highlight[] stack) {
        com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider chart = this.mChart;
        com.github.mikephil.charting.data.LineData lineData = chart.getLineData();
        // Each highlight is resolved on its own; a highlight is skipped if its set is missing or
        // disabled, or if its entry lies outside the visible x bounds.
        for (com.github.mikephil.charting.highlight.Highlight highlight : stack) {
            com.github.mikephil.charting.interfaces.datasets.ILineDataSet set = lineData.getDataSetByIndex(highlight.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(highlight.getX(), highlight.getY());
            if (!this.isInBoundsX(e, set)) continue;
            com.github.mikephil.charting.utils.Transformer trans = chart.getTransformer(set.getAxisDependency());
            // the y value is taken at full animation phase
            com.github.mikephil.charting.utils.MPPointD pt = trans.getPixelForValues(e.getX(), e.getY() * 1.0f);
            // setDraw stores the pixel position on the highlight itself before the lines are drawn
            // at that point.
            highlight.setDraw((float) pt.x, (float) pt.y);
            this.drawHighlightLines(c, (float) pt.x, (float) pt.y, set);
        }
    }
}
