package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/** One page's bar in the article reader's header: a faint track filled to the page's read progress (0-100). */
public final class ProgressBarView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public ProgressBarView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setColor(0xFFFFFFFF);
    }

    /** The bar's colour; the track is the same colour, faint. */
    public void setColor(int color) {
        fillPaint.setColor(color);
        trackPaint.setColor(color);
        trackPaint.setAlpha(77);
        invalidate();
    }

    /** How far the bar is filled, 0 to 100. */
    public void setTargetProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        canvas.drawRoundRect(0f, 0f, w, h, r, r, trackPaint);
        if (progress > 0f) {
            canvas.drawRoundRect(0f, 0f, w * progress / 100f, h, r, r, fillPaint);
        }
    }
}
