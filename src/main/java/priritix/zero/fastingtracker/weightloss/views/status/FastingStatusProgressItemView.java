/*
 * Shows a fasting stage as an icon ringed by a progress arc. setData turns an elapsed time into a
 * stage from FastingHelper and a 0–100 percentage within that stage's hour range, and invalidates
 * only on a real change. dispatchDraw then picks the stage's icon, draws the arc clockwise from
 * the top, and lets the children draw over it.
 */
package priritix.zero.fastingtracker.weightloss.views.status;

import a5.FastingHelper;
import a5.ViewAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import priritix.zero.fastingtracker.weightloss.R;

import w2.FastingStatus;

public class FastingStatusProgressItemView extends LinearLayout {
    public static final int DEFAULT_SIZE_MODE = 0;
    /**
     * Set from the style attribute and fixes the stroke width at construction; any attribute value
     * other than 0 or 1 becomes 2.
     */
    public int sizeMode;
    public FastingStatus status;
    public AppCompatImageView statusIcon;
    public final Paint paint;
    public float progress;
    public float strokeWidth;
    public Integer progressColor;

    public FastingStatusProgressItemView(Context _context, AttributeSet attributeSet) {
        super(_context, attributeSet, 0);
        this.sizeMode = 0;
        this.status = FastingStatus.STAGE_0_2;
        this.paint = new Paint();
        this.progressColor = null;

        this.paint.setAntiAlias(true);

        TypedArray a = _context.obtainStyledAttributes(attributeSet, ViewAttrs.FastingStatusProgressItemView);
        for (int i = 0; i < a.getIndexCount(); i++) {
            if (a.getIndex(i) == 0) {
                int mode = a.getInteger(i, 0);
                if (mode == 0) {
                    this.sizeMode = 0;
                } else if (mode == 1) {
                    this.sizeMode = 1;
                } else {
                    this.sizeMode = 2;
                }
            }
        }
        a.recycle();

        View view = LayoutInflater.from(_context).inflate(R.layout.layout_view_fasting_status_progress_item, this, true);

        statusIcon = view.findViewById(R.id.iv_status);
        this.strokeWidth = view.getContext().getResources().getDimension(sizeMode == 0
                ? R.dimen.dp_4
                : sizeMode == 1 ? R.dimen.dp_3 : R.dimen.dp_2);

        // Padding equal to the stroke width keeps the icon inside the ring; the cast truncates, so
        // 4.5 pixels gives 4.
        int padding = (int) strokeWidth;
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        int resId = 0;
        switch (status.ordinal()) {
            case 0 -> resId = R.drawable.vector_ic_fasting_status_0_2;
            case 1 -> resId = R.drawable.vector_ic_fasting_status_2_5;
            case 2 -> resId = R.drawable.vector_ic_fasting_status_5_8;
            case 3 -> resId = R.drawable.vector_ic_fasting_status_8_10;
            case 4 -> resId = R.drawable.vector_ic_fasting_status_10_12;
            case 5 -> resId = R.drawable.vector_ic_fasting_status_12_18;
            case 6 -> resId = R.drawable.vector_ic_fasting_status_18_24;
            case 7 -> resId = R.drawable.vector_ic_fasting_status_24_48;
            case 8 -> resId = R.drawable.vector_ic_fasting_status_48_56;
            case 9 -> resId = R.drawable.vector_ic_fasting_status_56_72;
            case 10 -> resId = R.drawable.vector_ic_fasting_status_after_72;
        }
        statusIcon.setImageResource(resId);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // An explicit colour always wins. Otherwise a finished stage other than the last uses the
        // first fixed colour, and every other case uses the second.
        paint.setColor(progressColor != null ? progressColor : (progress > 99.99 && status != FastingStatus.STAGE_AFTER_72 ? 1294522529 : -14100319));

        // The oval is inset by half the stroke so the stroke stays inside the view; a progress of
        // 50 sweeps 180 degrees from the top.
        canvas.drawArc(new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2), 270.0f, progress / 100.0f * 360.0f, false, paint);

        super.dispatchDraw(canvas);
    }

    /**
     * timestamp is elapsed milliseconds compared against the stage's hour bounds: for a range of
     * 12 to 18 with 15 hours elapsed, (54,000,000 − 43,200,000) × 100 / 21,600,000 gives 50.
     */
    public void setData(long timestamp) {
        float progress;
        FastingStatus status = FastingHelper.statusOf(timestamp);
        long timeLeft = timestamp;
        Integer[] range = FastingHelper.rangeOf(status);
        long rangeStart = range[0] * 3600000L;
        long rangeEnd = range[1] * 3600000L;
        // These checks also guard the division, since equal bounds are always caught by one of
        // them.
        if (timeLeft <= rangeStart) {
            progress = 0.0f;
        } else if (timeLeft >= rangeEnd) {
            progress = 100.0f;
        } else {
            progress = (timeLeft - rangeStart) * 100.0f / (rangeEnd - rangeStart);
        }
        if (status == FastingStatus.STAGE_AFTER_72 && timestamp > rangeStart) {
            progress = 100.0f;
        }
        // A tiny positive value is raised to 0.1 so that some arc still shows.
        if (progress > 0 && progress < 0.1) {
            progress = 0.1f;
        }
        // Changes of 0.1 or less within the same stage skip the redraw.
        if (status != this.status || Math.abs(this.progress - progress) > 0.1) {
            this.status = status;
            this.progress = progress;
            invalidate();
        }
    }

    /**
     * Once set, the override is never cleared; postInvalidate allows calls from any thread.
     */
    public void setProgressColor(int color) {
        if (progressColor == null || color != progressColor) {
            progressColor = color;
            postInvalidate();
        }
    }
}
