package app.chart.marker;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * X axis renderer of the weight chart: besides the grid it draws a vertical line at each position
 * line (e.g. the start of a month), with its label above the content.
 */
public final class WeightXAxisRenderer extends XAxisRenderer {
    /** All position lines of the shown data. */
    public ArrayList<LabelEntry> positionLines = new ArrayList<>();

    /** The position lines kept at the current zoom (all of them while empty). */
    public final ArrayList<LabelEntry> labels = new ArrayList<>();

    public Paint paint = new Paint();

    public WeightXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    @Override
    public void renderGridLines(Canvas c, float xMin, float xMax) {
        super.renderGridLines(c, xMin, xMax);
        List<LabelEntry> lines = labels.isEmpty() ? positionLines : labels;
        if (lines == null) return;
        float[] points = new float[2];
        float density = c.getDensity() > 0 ? c.getDensity() / 160f : 1f;
        for (LabelEntry entry : lines) {
            points[0] = entry.value;
            points[1] = 0f;
            mTrans.pointValuesToPixel(points);
            if (points[0] < mViewPortHandler.contentRect.left || points[0] > mViewPortHandler.contentRect.right) continue;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(entry.color);
            paint.setStrokeWidth(0.5f);
            c.drawLine(points[0], mViewPortHandler.contentRect.top, points[0], mViewPortHandler.contentRect.bottom, paint);
            if (entry.label != null && !entry.label.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(entry.textColor);
                paint.setTextSize(12f * density);
                paint.setAntiAlias(true);
                c.drawText(entry.label, points[0], mViewPortHandler.contentRect.top - 5f * density, paint);
            }
        }
    }
}
