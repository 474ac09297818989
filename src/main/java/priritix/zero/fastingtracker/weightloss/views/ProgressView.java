/*
 * Draws a vertical bar that fills upward from the bottom over a track, with colors and corner
 * style taken from layout attributes; setProgress stores the fraction and triggers a redraw, and
 * onDraw paints the track, then the fill, then an optional square bottom.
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

import a5.Styleables;

public class ProgressView extends View {

    public int backgroundColor = 0x2628d8a1;
    public int progressColor = 0xff28d8a1;
    public boolean rounded = true;

    public Paint paint;
    public float progress;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();

        // Attribute indices 0, 2 and 1 give the track color, fill color and rounded flag; the
        // current field values serve as defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.ProgressView);
        backgroundColor = typedArray.getColor(0, backgroundColor);
        progressColor = typedArray.getColor(2, progressColor);
        rounded = typedArray.getBoolean(1, rounded);
        typedArray.recycle();

    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        // A radius of half the width caps both ends with semicircles.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), getWidth() / 2f, getWidth() / 2f, paint);

        paint.setColor(progressColor);
        // For example, height 200 and progress 0.25 give top 50, so the fill spans y 150 to 200.
        int top = (int) (getHeight() * progress);
        canvas.drawRoundRect(new RectF(0, getHeight() - top, getWidth(), getHeight()), getWidth() / 2f, getWidth() / 2f, paint);

        // Square off the bottom corners of the filled part
        if (!rounded) {
            if (this.progress <= 0) {
                paint.setColor(backgroundColor);
            }
            // Integer division: with top 50 this covers y 175 to 200.
            canvas.drawRect(new RectF(0, getHeight() - top / 2, getWidth(), getHeight()), paint);
        }

    }

    public void setProgress(float progress) {
        this.progress = progress;

        // Keep very small non-zero progress visible
        if (progress > 0.001 && progress < 0.05) this.progress = 0.05f;
        invalidate();
    }
}
