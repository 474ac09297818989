/*
 * Draws a rounded medal progress bar. The background and fill paints, and the layout-direction
 * flag, are created lazily on first use. updateProgress sets the fraction and fill colour,
 * setBgColor sets the track colour, and setRightMargin shortens the track by half the height. Each
 * of these posts a redraw with postInvalidate, so they can be called from a thread other than the
 * UI thread. onDraw grows the fill from the left edge, or from the right edge when the lazy flag
 * says so.
 */
package priritix.zero.fastingtracker.weightloss.views;

import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import util.ActivityHelper;

import kotlin.Lazy;

import java.util.LinkedHashMap;

import support.BgPaintInitializer;
import support.RtlInitializer;

import kotlin.jvm.internal.Intrinsics;

import widget.DefaultPaintFactory;

public final class MineMedalProgressBar extends View {

    public float progress;
    /**
     * When true, onDraw leaves height/2 pixels of empty space at the right end of the track.
     */
    public boolean rightMargin;

    public final Lazy bgPaintLazy = LazyKt.lazy(new BgPaintInitializer(this, 2));
    public final Lazy progressPaintLazy = LazyKt.lazy(DefaultPaintFactory.INSTANCE);

    /**
     * Lazy evaluates this flag once, on its first read in onDraw, and keeps that value for the
     * life of the view.
     */
    public final Lazy rtlLazy = LazyKt.lazy(new RtlInitializer(this, 2));

    public MineMedalProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, ActivityHelper.decode("", ""));
        ActivityHelper.decode("", "");
        new LinkedHashMap();
    }

    private Paint getBgPaint() {
        return (Paint) bgPaintLazy.getValue();
    }

    private Paint getProgressPaint() {
        return (Paint) progressPaintLazy.getValue();
    }

    public final void updateProgress(float value, int color) {
        // Stored without clamping; onDraw uses it as a fraction of the track length.
        progress = value;
        getProgressPaint().setColor(color);
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, ActivityHelper.decode("", ""));
        super.onDraw(canvas);
        // For example, height 20 gives a margin of 10 when rightMargin is on, and 0 otherwise.
        float margin = rightMargin ? ((float) getHeight()) / 2.0f : 0.0f;
        canvas.drawRoundRect(0.0f, 0.0f, ((float) getWidth()) - margin, (float) getHeight(), ((float) getHeight()) / 2.0f, ((float) getHeight()) / 2.0f, getBgPaint());
        float left = 0.0f;
        float right;
        if (!(Boolean) rtlLazy.getValue()) {
            // For example, width 300, margin 10 and progress 0.5 give right = 290 × 0.5 = 145.
            right = (((float) getWidth()) - margin) * progress;
            // A non-zero progress is at least as wide as the bar is high
            if (progress > 0.0f && right < getHeight()) {
                right = (float) getHeight();
            }
        } else {
            // Mirrored: the bar grows from the right edge
            float start = ((float) getWidth()) - (((float) getWidth()) - margin) * progress;
            // For example, width 300, height 20, margin 0 and progress 0.02 give start 294; 300 −
            // 294 = 6 is below 20, so left becomes 280.
            left = progress > 0.0f && getWidth() - start < getHeight() ? (float) getWidth() - getHeight() : start;
            right = (float) getWidth();
        }
        canvas.drawRoundRect(left, 0.0f, right, (float) getHeight(), ((float) getHeight()) / 2.0f, ((float) getHeight()) / 2.0f, getProgressPaint());
    }

    public final void setBgColor(int color) {
        getBgPaint().setColor(color);
        postInvalidate();
    }

    public final void setRightMargin(boolean enabled) {
        rightMargin = enabled;
        postInvalidate();
    }
}
