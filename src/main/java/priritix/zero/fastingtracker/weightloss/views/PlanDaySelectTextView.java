/*
 * Text view that can draw a bitmap centred behind its text, marking a selected day. setSelect
 * stores the bitmap or null, sets the whole view to half alpha when there is none, and redraws.
 * onDraw scales the bitmap into a box whose width and height come from two lazily computed values,
 * then draws the text on top.
 */
package priritix.zero.fastingtracker.weightloss.views;

import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import util.ActivityHelper;

import kotlin.Lazy;

import java.util.LinkedHashMap;

import support.ViewNumberInitializer;

import kotlin.jvm.internal.Intrinsics;

import widget.ViewValueInitializer;

public final class PlanDaySelectTextView extends AppCompatTextView {

    /**
     * Size of the box the bitmap is scaled into, computed by the initializers on first use.
     */
    public final Lazy bitmapWidthLazy = LazyKt.lazy(new ViewValueInitializer(this, 2));
    public final Lazy bitmapHeightLazy = LazyKt.lazy(new ViewNumberInitializer(this, 4));
    public Bitmap bitmap;

    public PlanDaySelectTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, ActivityHelper.decode("", ""));
        new LinkedHashMap();
    }

    private int getBitmapHeight() {
        return ((Number) bitmapHeightLazy.getValue()).intValue();
    }

    private int getBitmapWidth() {
        return ((Number) bitmapWidthLazy.getValue()).intValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap bitmap;
        if (!(canvas == null || (bitmap = this.bitmap) == null)) {
            // Centres the box on the canvas. For example, canvas width 100 and box width 60 give a
            // left edge of 20.
            int width = (canvas.getWidth() - getBitmapWidth()) / 2;
            int height = (canvas.getHeight() - getBitmapHeight()) / 2;
            // The whole bitmap is stretched to the box size, whatever its own aspect ratio.
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(width, height, getBitmapWidth() + width, getBitmapHeight() + height), null);
        }
        // Called after the bitmap is drawn, so the text appears above it.
        super.onDraw(canvas);
    }

    public final void setSelect(Bitmap selected) {
        this.bitmap = selected;
        setAlpha(selected != null ? 1.0f : 0.5f);
        invalidate();
    }
}
