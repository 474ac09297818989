/*
 * Draws a ring: a translucent full circle, and a white arc with round caps covering progress
 * percent of 360 degrees, starting at the top. setDuration starts a decelerating animator from 1
 * to 65 and hands its updates to a listener built on this view. Before any animation runs,
 * progress is 65. The stroke width is a static field, so every instance shares it.
 */
package priritix.zero.fastingtracker.weightloss.views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import priritix.zero.fastingtracker.weightloss.R;

import widget.SplashUpdateListener;

public class SplashCircleView extends View {

    public final Paint paint = new Paint();
    /**
     * The starting value of 65 draws an arc of 234 degrees.
     */
    public float progress = 65.0f;

    public SplashCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        paint.setAntiAlias(true);
        // Writes the shared static field, so the most recently constructed instance sets the
        // stroke for all of them.
        strokeWidth = (int) context.getResources().getDimension(R.dimen.dp_10);
    }

    public void setDuration(long duration) {
        // Each call creates and starts a new animator.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 65.0f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new SplashUpdateListener(this));
        animator.start();
    }

    @SuppressLint({"DrawAllocation"})
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint circlePaint = paint;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth((float) strokeWidth);
        float centerX = ((float) getWidth()) / 2.0f;
        // The circle centre uses the width for both axes, while the arc box below uses the height;
        // the two line up when the view is square.
        float centerY = ((float) getWidth()) / 2.0f;
        // Insetting by half the stroke keeps the stroke inside the view. For example, width 200
        // and stroke 10 give a radius of 95.
        float radius = (((float) getWidth()) / 2.0f) - (((float) strokeWidth) / 2.0f);
        circlePaint.setColor(654311423);
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        circlePaint.setColor(-1);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        // Progress is a percentage of the full circle, starting at the top
        float sweep = (progress / 100.0f) * 360.0f;
        int stroke = strokeWidth;
        // A start angle of 270 degrees points straight up, because Android measures angles
        // clockwise from the 3 o'clock position.
        canvas.drawArc(new RectF(((float) stroke) / 2.0f, ((float) stroke) / 2.0f, ((float) getWidth()) - (((float) strokeWidth) / 2.0f), ((float) getHeight()) - (((float) strokeWidth) / 2.0f)), 270.0f, sweep, false, circlePaint);
    }

    public static int strokeWidth;
}
