/*
 * Draws x-axis content together with a list of LabelEntry markers, each placed by its value and
 * optionally captioned above the top edge of a.b. d sets up paint e from the axis and, for every
 * axis position, calls drawEntryValues before calling c with a y coordinate offset from the top or
 * bottom edge. e draws a horizontal line along the top edge, the bottom edge, or neither,
 * depending on the position. entries and labelPaint are never assigned here; labelPaint must be
 * non-null whenever entries holds items.
 */
package app.chart.marker;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class LabeledXAxisRenderer extends b6.i {
    public ArrayList<LabelEntry> entries;

    public Paint labelPaint;

    public LabeledXAxisRenderer(final c6.g_2 viewPortHandler, final T5.i xAxis, c6.e_2 transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    @Override
    public void d(Canvas c) {
        final T5.i axis = h;
        // Nothing is drawn, not even the entry labels, unless both axis.a and axis.t are true.
        if (!axis.a || !axis.t) return;
        final float yOffset = axis.c;
        final Paint paint = e;
        paint.setTypeface(axis.d);
        paint.setTextSize(axis.e);
        paint.setColor(axis.f);
        final c6.c_2 pointF = c6.c_2.b(0.0f, 0.0f);
        final T5.i.a_2 position = axis.E;
        final c6.g_2 vph = a;
        // The two TOP cases share one pointF setting and the two BOTTOM cases share another; the
        // INSIDE variants move y inward by yOffset plus axis.D instead of outward by yOffset.
        if (position == T5.i.a_2.TOP) {
            drawEntryValues(c);
            pointF.b = 0.5f;
            pointF.c = 1.0f;
            c(c, vph.b.top - yOffset, pointF);
        } else if (position == T5.i.a_2.TOP_INSIDE) {
            drawEntryValues(c);
            pointF.b = 0.5f;
            pointF.c = 1.0f;
            c(c, vph.b.top + yOffset + axis.D, pointF);
        } else if (position == T5.i.a_2.BOTTOM) {
            drawEntryValues(c);
            pointF.b = 0.5f;
            pointF.c = 0.0f;
            c(c, vph.b.bottom + yOffset, pointF);
        } else if (position == T5.i.a_2.BOTTOM_INSIDE) {
            drawEntryValues(c);
            pointF.b = 0.5f;
            pointF.c = 0.0f;
            c(c, vph.b.bottom - yOffset - axis.D, pointF);
        } else {
            // Any other position, such as BOTH_SIDED, ends with pointF.c at 0.0 and y at the
            // bottom edge plus yOffset minus 5.
            pointF.b = 0.5f;
            pointF.c = 1.0f;
            drawEntryValues(c);
            pointF.b = 0.5f;
            pointF.c = 0.0f;
            c(c, vph.b.bottom + yOffset - 5f, pointF);
        }
        // pointF came from c6.c_2.b and is handed to c6.c_2.c after whichever branch ran has used
        // it.
        c6.c_2.c(pointF);
    }

    public void drawEntryValues(Canvas c) {
        if (entries == null) return;
        if (entries.size() <= 0) {
            return;
        }

        float[] points = new float[4];

        final float interval = b.C / a.i;
        int step = 1;

        // When interval exceeds 100, the step grows so fewer labels are drawn: an interval of 250
        // gives (int)(2.5 + 1) = 3, so every third entry is visited.
        if (interval > 100f) {
            step = (int) ((interval / 100f) + 1f);
        }
        // i starts at 0, so the first entry is always visited whatever the step.
        for (int i = 0; i < entries.size(); i += step) {
            LabelEntry entry = entries.get(i);
            // Both x slots take the entry's value before this.c.f processes the array, and labelX
            // is read from slot 0 afterwards.
            points[0] = points[2] = entry.value;
            this.c.f(points);
            points[1] = a.b.top;
            points[3] = a.b.bottom;

            Paint p = labelPaint;
            p.setStyle(Paint.Style.STROKE);
            p.setColor(entry.color);
            p.setStrokeWidth(0.5f);

            String label = entry.label;
            // An entry with a null or empty label produces no text.
            if (label != null && !label.equals("")) {
                p.setStyle(Paint.Style.FILL_AND_STROKE);
                p.setPathEffect(null);
                p.setColor(entry.textColor);
                p.setTextSize(c6.f_2.c(12f));
                p.setAntiAlias(true);

                float labelVerticalOffset = c6.f_2.c(5f);
                float labelX = points[0];
                float labelY = a.b.top - labelVerticalOffset;
                // check boundaries before drawing label
                if (labelX >= a.b.left && labelX < a.b.right) {
                    // The range is half-open, so a label that falls exactly on a.b.right is
                    // skipped.
                    c.drawText(label, labelX, labelY, p);
                }
            }
        }
    }

    @Override
    public void e(Canvas c) {
        // The line is drawn only when both h.s and h.a are true.
        if (!(h.s && h.a)) return;
        final Paint paint = f;
        paint.setColor(h.j);
        paint.setStrokeWidth(h.k);
        paint.setPathEffect(null);
        T5.i.a_2 position = h.E;
        final c6.g_2 vph = a;
        if (position == T5.i.a_2.TOP || position == T5.i.a_2.TOP_INSIDE) {
            c.drawLine(vph.b.left, vph.b.top,
                    vph.b.right, vph.b.top, paint);
        }
        // BOTH_SIDED joins only the bottom case, so it gets a single line along the bottom edge.
        if (position == T5.i.a_2.BOTTOM || position == T5.i.a_2.BOTTOM_INSIDE
                || position == T5.i.a_2.BOTH_SIDED) {
            c.drawLine(vph.b.left, vph.b.bottom,
                    vph.b.right, vph.b.bottom, paint);
        }
    }
}
