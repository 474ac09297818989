/*
 * Draws a pill-shaped horizontal progress bar: a rounded track in startColor with a rounded fill
 * in endColor, drawn from the left edge. The colours and a reverse flag come from XML attributes.
 * setProgress stores the clamped value and a separate drawn value that is raised to a visible
 * minimum, then redraws.
 */
package priritix.zero.fastingtracker.weightloss.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import common.StyleableIds;

public class ProgressHorizontalView extends View {

    public final Paint paint = new Paint();

    /**
     * These defaults also serve as the fallbacks when the attributes are absent.
     */
    public int startColor = 640211105;
    public int endColor = -14100319;

    /**
     * progress is what getProgress returns; drawnProgress is what onDraw uses, and it may be
     * raised above progress.
     */
    public float progress, drawnProgress;

    public boolean reverse = true;

    public ProgressHorizontalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.progressView);

        startColor = obtainStyledAttributes.getColor(0, 640211105);
        endColor = obtainStyledAttributes.getColor(4, -14100319);
        // Read from attribute index 1, with a default of true.
        reverse = obtainStyledAttributes.getBoolean(1, true);
        obtainStyledAttributes.recycle();
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(startColor);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), ((float) getHeight()) / 2.0f, ((float) getHeight()) / 2.0f, this.paint);
        paint.setColor(endColor);
        // The fill width is truncated to whole pixels before it is drawn.
        int width = (int) (((float) getWidth()) * drawnProgress);
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) width, (float) getHeight()), ((float) getHeight()) / 2.0f, ((float) getHeight()) / 2.0f, this.paint);
        if (!reverse) {
            if (drawnProgress <= 0.0f) {
                // With reverse off, one more square-cornered rectangle is painted: in the fill
                // colour, or in the track colour when nothing is filled.
                paint.setColor(startColor);
            }
            canvas.drawRect(new RectF(0.0f, (float) (getWidth() - (width / 2)), (float) getWidth(), (float) getHeight()), this.paint);
        }
    }


    public void setProgress(float value) {
        // A negative value is ignored: the previous progress stays and no redraw is requested.
        if (value < 0.0f) {
            return;
        }
        if (value > 1.0f) {
            value = 1.0f;
        }
        progress = value;
        drawnProgress = value;
        // Very small progress is drawn with a minimum visible length
        if (value > 0.001d && value < 0.05f) {
            drawnProgress = 0.05f;
        }
        invalidate();
    }
}
