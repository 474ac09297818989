package priritix.zero.fastingtracker.weightloss.views;

import a5.q_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import common.ActivityHelper;

import ik.e_2;

import java.util.LinkedHashMap;

import support.BgPaintInitializer;
import support.RtlInitializer;

import uk.i_2;

import widget.DefaultPaintFactory;

public final class MineMedalProgressBar extends View {

    public float progress;
    public boolean rightMargin;

    public final e_2 bgPaintLazy = q_2.F(new BgPaintInitializer(this, 2));
    public final e_2 progressPaintLazy = q_2.F(DefaultPaintFactory.INSTANCE);

    public final e_2 rtlLazy = q_2.F(new RtlInitializer(this, 2));

    public MineMedalProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        i_2.e(context, ActivityHelper.decode("", ""));
        ActivityHelper.decode("", "");
        new LinkedHashMap();
    }

    private Paint getBgPaint() {
        return (Paint) bgPaintLazy.a();
    }

    private Paint getProgressPaint() {
        return (Paint) progressPaintLazy.a();
    }

    public final void updateProgress(float value, int color) {
        progress = value;
        getProgressPaint().setColor(color);
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        i_2.e(canvas, ActivityHelper.decode("", ""));
        super.onDraw(canvas);
        float margin = rightMargin ? ((float) getHeight()) / 2.0f : 0.0f;
        canvas.drawRoundRect(0.0f, 0.0f, ((float) getWidth()) - margin, (float) getHeight(), ((float) getHeight()) / 2.0f, ((float) getHeight()) / 2.0f, getBgPaint());
        float left = 0.0f;
        float right;
        if (!(Boolean) rtlLazy.a()) {
            right = (((float) getWidth()) - margin) * progress;
            // A non-zero progress is at least as wide as the bar is high
            if (progress > 0.0f && right < getHeight()) {
                right = (float) getHeight();
            }
        } else {
            // Mirrored: the bar grows from the right edge
            float start = ((float) getWidth()) - (((float) getWidth()) - margin) * progress;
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
