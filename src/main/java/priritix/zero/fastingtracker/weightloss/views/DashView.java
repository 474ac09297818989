/*
 * Draws a vertical column of rounded dashes centred horizontally in the view. Color, gap, dash
 * width and dash height come from XML attributes and fall back to the accent color and 10 px each.
 * onSizeChanged stores the size, and onDraw later lays the dashes out within it.
 */
package priritix.zero.fastingtracker.weightloss.views;

import a5.Styleables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;

public class DashView extends View {
    public final Paint dashPaint;
    public int dashColor;
    public final int dashHeight;
    public final int dashWidth;
    public final int gap;
    /**
     * Both stay 0 until the first onSizeChanged; with height 0 and a positive dash height, count
     * is 0 and nothing is drawn.
     */
    public int viewHeight;
    public int viewWidth;

    public DashView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.dashPaint = new Paint();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.dashViewAttrs);
        this.dashColor = obtainStyledAttributes.getColor(0, context.getResources().getColor(R.color.colorAccent));
        this.gap = obtainStyledAttributes.getDimensionPixelSize(1, 10);
        this.dashWidth = obtainStyledAttributes.getDimensionPixelSize(3, 10);
        this.dashHeight = obtainStyledAttributes.getDimensionPixelSize(2, 10);
        obtainStyledAttributes.recycle();
        this.dashPaint.setStyle(Paint.Style.FILL);
        this.dashPaint.setAntiAlias(true);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.dashPaint;
        paint.setColor(this.dashColor);
        int height = this.viewHeight;
        int gap = this.gap;
        int dashHeight = this.dashHeight;
        // As many dashes as fit vertically, centered within the view
        int count = (height + gap) / (dashHeight + gap);
        // Example: height 100, gap 10 and dash height 20 give count 110 / 30 = 3. The dashes then
        // use 2*10 + 3*20 = 80 px, so the first one starts at (100 - 80) / 2 = 10.
        int startY = (height - (((count - 1) * gap) + (count * dashHeight))) / 2;
        int left = (this.viewWidth - this.dashWidth) / 2;
        for (int index = 0; index < count; index++) {
            int top = (dashHeight + gap) * index + startY;
            int dashWidth = this.dashWidth;
            // A corner radius of half the dash width gives each dash fully rounded ends when it is
            // taller than it is wide.
            canvas.drawRoundRect(new RectF((float) left, (float) top, (float) (left + dashWidth), (float) (top + dashHeight)), ((float) dashWidth) / 2.0f, ((float) dashWidth) / 2.0f, paint);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setDashColor(int color) {
        // Only stores the color; nothing is invalidated here, so the change shows up on the next
        // redraw.
        this.dashColor = color;
    }
}
