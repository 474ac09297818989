/*
 * Draws a horizontal pill-shaped progress bar. It first paints a full-width rounded track in the
 * start colour, then a rounded fill in the end colour whose width is the progress fraction of the
 * view width. Colours, the initial progress and whether mirroring is allowed are read from XML
 * attributes once, in the constructor. setProgress clamps later values and requests a redraw, and
 * onDraw reads the shared fields on each frame.
 */
package priritix.zero.fastingtracker.weightloss.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import util.ActivityHelper;
import common.StyleableIds;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import ob.LayoutDirectionHelper;

public final class HorizontalProgressView extends View {

    public int startColor = Color.parseColor(ActivityHelper.decode("", ""));
    public int endColor = Color.parseColor(ActivityHelper.decode("", ""));
    /**
     * Starts from the context's layout direction; the XML boolean at index 2 can only switch
     * mirroring off, never on.
     */
    public boolean rtl;
    public float progress;

    public final Paint paint = new Paint();

    public HorizontalProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, ActivityHelper.decode("", ""));
        new LinkedHashMap();
        Context viewContext = getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, ActivityHelper.decode("", ""));
        rtl = LayoutDirectionHelper.isRtl(viewContext);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.progressView);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, ActivityHelper.decode("", ""));
            startColor = obtainStyledAttributes.getColor(0, startColor);
            endColor = obtainStyledAttributes.getColor(4, endColor);
            // The attribute value is stored as given, without the clamping that setProgress
            // applies.
            progress = obtainStyledAttributes.getFloat(3, 0.0f);
            if (!obtainStyledAttributes.getBoolean(2, true)) {
                rtl = false;
            }
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, ActivityHelper.decode("", ""));
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.startColor);
        // A corner radius of half the height gives semicircular ends whenever the width is at
        // least the height.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), ((float) getHeight()) / 2.0f, ((float) getHeight()) / 2.0f, this.paint);
        paint.setColor(this.endColor);
        RectF rectF = new RectF(0.0f, 0.0f, ((float) getWidth()) * this.progress, (float) getHeight());
        if (this.rtl) {
            // Mirrors the fill to the right edge. For example, width 200 and progress 0.25 turn
            // the fill span 0..50 into 150..200.
            rectF = new RectF(((float) getWidth()) - rectF.right, rectF.top, ((float) getWidth()) - rectF.left, rectF.bottom);
        }
        canvas.drawRoundRect(rectF, ((float) getHeight()) / 2.0f, ((float) getHeight()) / 2.0f, this.paint);
    }

    public final void setProgress(float value) {
        // Values below 0.04 snap to 0 and values above 1 snap to 1. For example, 0.03 becomes 0,
        // so only the track shows, and 1.2 becomes 1.
        this.progress = value < 0.04f ? 0.0f : value > 1.0f ? 1.0f : value;
        invalidate();
    }
}
