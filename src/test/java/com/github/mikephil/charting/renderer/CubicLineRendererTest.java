/*
 * Checks that a cubic curve drawn for a scrolled window starts at that window's first entry. The
 * renderer gets a provider that only supplies a transformer, a fixed x window, and a canvas that
 * records the drawn path's bounds instead of painting. Those bounds are then compared with the
 * entries the window covers.
 */
package com.github.mikephil.charting.renderer;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.chart.marker.CubicLineRenderer;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The weight chart's curve, scrolled so that its first visible entry is not the first one, starts at that entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CubicLineRendererTest {
    @Test
    public void aScrolledCurveStartsAtItsFirstVisibleEntry() {
        // A newly built transformer leaves the entry values unscaled, so the recorded bounds equal
        // the raw x and y values, as the expected rectangle shows.
        Transformer values = new Transformer();
        CubicLineRenderer renderer = new CubicLineRenderer(new LineDataProvider() {
            // Only the transformer is supplied here, and the data set goes straight to
            // drawCubicBezier.
            public LineData getLineData() { return null; }
            public Transformer getTransformer(YAxis.AxisDependency axis) { return values; }
        }, null, null);
        // Fixes the window to entry indices 1 to 2, whatever set() receives, with range equal to
        // max minus min. The curve should therefore cover (2,20) and (3,30) and leave out (1,10).
        renderer.mXBounds = renderer.new XBounds() {
            @Override public void set(LineDataProvider chart, ILineDataSet dataSet) { min = 1; max = 2; range = 1; }
        };
        RectF drawn = new RectF();
        renderer.mBitmapCanvas = new Canvas() {
            // Records the path's bounds in place of drawing, so the test can read where the curve
            // lies.
            @Override public void drawPath(Path path, Paint paint) { path.computeBounds(drawn, true); }
        };
        renderer.drawCubicBezier(new LineDataSet(Arrays.asList(new Entry(1, 10), new Entry(2, 20), new Entry(3, 30))));
        // Left 2, top 20, right 3, bottom 30: if the curve began at the unscrolled entry (1,10),
        // left would be 1 and top 10.
        assertEquals(new RectF(2, 20, 3, 30), drawn);
    }
}
