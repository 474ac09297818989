package priritix.zero.fastingtracker.weightloss.views;

import a5.q_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import common.ActivityHelper;

import ik.e_2;
import ik.g_2;

import java.util.LinkedHashMap;

import tk.l_2;

import uk.i_2;

import widget.BitmapPaintFactory;

public final class ProgressImageView extends AppCompatImageView {

    public static final int DEFAULT_VALUE;
    public l_2<? super Float, g_2> animationListener;
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    public float aspectRatio;
    public float animationProgress = 1.0f;

    public final Rect firstDestRect = new Rect();
    public final Rect firstSrcRect = new Rect();
    public final Rect secondDestRect = new Rect();
    public final Rect secondSrcRect = new Rect();
    public final e_2 bitmapPaintLazy = q_2.F(BitmapPaintFactory.INSTANCE);

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        i_2.e(context, ActivityHelper.decode("", ""));
        new LinkedHashMap();
    }

    private final Paint getBitmapPaint() {
        return (Paint) bitmapPaintLazy.a();
    }

    public final void updateRects() {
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
            int srcTop = (int) (overlay.getHeight() * (1 - animationProgress));
            int overlayWidth = overlay.getWidth();
            int overlayHeight = overlay.getHeight();
            secondSrcRect.set(0, srcTop, overlayWidth, overlayHeight);
        }
    }

    @Override
    public void draw(Canvas canvas) {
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

    public final void setAnimationListener(l_2<? super Float, g_2> listener) {
        i_2.e(listener, ActivityHelper.decode("", ""));
        animationListener = listener;
    }
}
