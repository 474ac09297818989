/*
 * Draws a progress ring: a full circle in one color, then an arc in a second color that starts at
 * twelve o'clock and sweeps clockwise in proportion to progress, where 100 is one full turn.
 * setProgress stores the value, passes it to the optional listener and invalidates, and onDraw
 * then reads it back. The paint and the inset are lazy values, so each is first built on the first
 * draw.
 */
package priritix.zero.fastingtracker.weightloss.views;

import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import i3.MarginOrBitmapInitializer;
import i3.PaintOrRectInitializer;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class CircleProgressBar extends View {
    public float progress;
    public Function1<? super Float, Unit> changeProgressListener;
    public final Lazy paintLazy;
    public final Lazy marginTopLazy;

    public CircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.paintLazy = LazyKt.lazy(new PaintOrRectInitializer(this, 2));
        this.marginTopLazy = LazyKt.lazy(new MarginOrBitmapInitializer(this, 2));
    }

    private final float getMarginTop() {
        return ((Number) this.marginTopLazy.getValue()).floatValue();
    }

    private final Paint getPaint() {
        return (Paint) this.paintLazy.getValue();
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        Function1<? super Float, Unit> listener = this.changeProgressListener;
        if (listener != null) {
            // The listener gets the value exactly as passed, before onDraw caps it at 100.
            listener.invoke(Float.valueOf(progress));
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float current = this.progress;
        if (current > 100.0f) {
            current = 100.0f;
        }
        // Writing the capped value back means later reads of progress see at most 100, and the
        // listener is not told of this change.
        this.progress = current;
        RectF rectF = new RectF(getMarginTop(), getMarginTop(), getWidth() - getMarginTop(), getHeight() - getMarginTop());
        getPaint().setColor(-1711281717);
        canvas.drawArc(rectF, 0.0f, 360.0f, false, getPaint());
        getPaint().setColor(-11909);
        // The sweep is 3.6 degrees per unit: progress 25 gives 90 degrees, running from -90 (top)
        // to 0 (right side).
        canvas.drawArc(new RectF(rectF), -90.0f, this.progress * 3.6f, false, getPaint());
    }

    public final void setChangeProgressListener(Function1<? super Float, Unit> listener) {
        this.changeProgressListener = listener;
    }
}
