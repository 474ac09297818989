/*
 * Draws two bitmaps in the same box, centred horizontally at the top of the view. The first is
 * drawn whole. The second is revealed from the bottom up, in proportion to animationProgress.
 * updateRects works out every source and destination rectangle from the view size, aspectRatio and
 * animationProgress; only onSizeChanged calls it here. draw only copies the bitmaps through those
 * stored rectangles, so a change to the bitmaps, aspectRatio or animationProgress shows only after
 * updateRects and a redraw.
 */
package priritix.zero.fastingtracker.weightloss.views;

import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import util.ActivityHelper;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import widget.BitmapPaintFactory;

public final class ProgressImageView extends AppCompatImageView {

    public static final int DEFAULT_VALUE;
    public Function1<? super Float, Unit> animationListener;
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    /**
     * Height divided by width of the drawn box. At its initial value of 0 the box has zero height.
     */
    public float aspectRatio;
    /**
     * At 1, the second bitmap is shown whole; at 0, none of it is shown.
     */
    public float animationProgress = 1.0f;

    public final Rect firstDestRect = new Rect();
    public final Rect firstSrcRect = new Rect();
    public final Rect secondDestRect = new Rect();
    public final Rect secondSrcRect = new Rect();
    public final Lazy bitmapPaintLazy = LazyKt.lazy(BitmapPaintFactory.INSTANCE);

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, ActivityHelper.decode("", ""));
        new LinkedHashMap();
    }

    private final Paint getBitmapPaint() {
        return (Paint) bitmapPaintLazy.getValue();
    }

    public final void updateRects() {
        // For example, width 500 and ratio 1.5 give a box 480 wide and 720 high. With a view
        // height of 600, the box becomes 600 high and 400 wide, with left = 50.
        float drawWidth = ((float) getWidth()) * 0.96f;
        float drawHeight = aspectRatio * drawWidth;
        if (drawHeight > ((float) getHeight())) {
            drawHeight = (float) getHeight();
            drawWidth = drawHeight / aspectRatio;
        }
        int left = (int) ((((float) getWidth()) - drawWidth) / 2);
        int right = ((int) drawWidth) + left;
        int bottom = (int) drawHeight;
        firstDestRect.set(left, 0, right, bottom);
        Bitmap bitmap = firstBitmap;
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            firstSrcRect.set(0, 0, bitmapWidth, bitmapHeight);
        }
        // The second bitmap only shows its lower part, growing with the progress
        int top = (int) ((((float) 1) - animationProgress) * drawHeight);
        secondDestRect.set(left, top, right, bottom);
        Bitmap overlay = secondBitmap;
        if (overlay != null) {
            // If secondBitmap is null, the previous source rectangle stays unchanged.
            int srcTop = (int) (overlay.getHeight() * (1 - animationProgress));
            int overlayWidth = overlay.getWidth();
            int overlayHeight = overlay.getHeight();
            secondSrcRect.set(0, srcTop, overlayWidth, overlayHeight);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The parent draws first, so both bitmaps are painted over any image drawable the view
        // holds.
        super.draw(canvas);
        Bitmap bitmap = firstBitmap;
        if (bitmap != null && canvas != null) {
            canvas.drawBitmap(bitmap, firstSrcRect, firstDestRect, getBitmapPaint());
        }
        Bitmap overlay = secondBitmap;
        if (overlay != null && canvas != null) {
            canvas.drawBitmap(overlay, secondSrcRect, secondDestRect, getBitmapPaint());
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updateRects();
    }

    /**
     * Only stores the listener; nothing in this class calls it.
     */
    public final void setAnimationListener(Function1<? super Float, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, ActivityHelper.decode("", ""));
        animationListener = listener;
    }
}
