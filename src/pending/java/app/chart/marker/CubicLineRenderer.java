package app.chart.marker;

import U5.g_2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class CubicLineRenderer extends b6.e_2 {
    public CubicLineRenderer(X5.c_2 chart, R5.a_2 animator, c6.g_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void i(Y5.e_2 dataSet) {
        c6.e_2 trans = h.a(dataSet.O());
        b6.b_2.a_2 indexBounds = this.f;
        indexBounds.a(h, dataSet);
        Path cubicPath = this.m;
        if (indexBounds.c >= 1) {
            int count = indexBounds.a;
            float cur = Float.NaN, curX = Float.NaN, curY = Float.NaN;
            float prev = Float.NaN, prevX = Float.NaN, prevY = Float.NaN;
            while (count <= indexBounds.c + indexBounds.a) {
                if (Float.isNaN(cur)) {
                    g_2 entry = dataSet.u(count);
                    cur = entry.b();
                    curX = entry.a();
                }
                if (Float.isNaN(prev)) {
                    if (count > 0) {
                        g_2 entry = dataSet.u(count - 1);
                        prev = entry.b();
                        prevX = entry.a();
                    } else {
                        prev = cur;
                        prevX = curX;
                    }
                }
                if (Float.isNaN(prevY)) {
                    if (count > 1) {
                        g_2 entry = dataSet.u(count - 2);
                        prevY = entry.b();
                        curY = entry.a();
                    } else {
                        prevY = prev;
                        curY = prevX;
                    }
                }
                float next;
                float nextX;
                if (count < dataSet.P() - 1) {
                    g_2 entry = dataSet.u(count + 1);
                    next = entry.b();
                    nextX = entry.a();
                } else {
                    next = cur;
                    nextX = curX;
                }
                if (count == 0) {
                    // Move to the first point
                    cubicPath.moveTo(cur, curX);
                } else {
                    // Create the intermediate points
                    float firstPointX = prev + (cur - prevY) * 0.16f;
                    float firstPointY = prevX + (curX - curY) * 0.16f;
                    float secondPointX = cur - (next - prev) * 0.16f;
                    float secondPointY = curX - (nextX - prevX) * 0.16f;

                    firstPointX = firstPointX > cur ? cur : firstPointX;
                    secondPointX = secondPointX > cur ? cur : secondPointX;
                    firstPointX = firstPointX < prev ? prev : firstPointX;
                    secondPointX = secondPointX < prev ? prev : secondPointX;
                    cubicPath.cubicTo(firstPointX, firstPointY, secondPointX, secondPointY, cur, curX);
                }
                prevY = prev;
                prev = cur;
                cur = next;

                curY = prevX;
                prevX = curX;
                curX = nextX;
                ++count;
            }
        }
        if (dataSet.w()) {
            Path cubicFillPath = this.n;
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            j(k, dataSet, cubicFillPath, trans, this.f);
        }
        Paint renderPaint = this.c;
        renderPaint.setColor(dataSet.R());
        renderPaint.setStyle(Paint.Style.STROKE);
        trans.d(cubicPath);
        k.drawPath(cubicPath, renderPaint);
        renderPaint.setPathEffect(null);
        cubicPath.reset();
    }

    @Override
    public void c(Canvas c, W5.b_2[] stack) {
        X5.c_2 chart = this.h;
        U5.e_2 lineData = chart.getLineData();
        for (W5.b_2 highlight : stack) {
            Y5.e_2 set = (Y5.e_2) lineData.b(highlight.f);
            if (set == null || !set.T()) continue;
            g_2 e = set.h(highlight.a, highlight.b);
            if (!this.f(e, set)) continue;
            c6.e_2 trans = chart.a(set.O());
            // the y value is taken at full animation phase
            c6.b_2 pt = trans.a(e.b(), e.a() * 1.0f);
            highlight.i = (float) pt.b;
            highlight.j = (float) pt.c;
            this.g(c, (float) pt.b, (float) pt.c, set);
        }
    }
}
