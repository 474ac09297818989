/*
 * Hands out a new anti-aliased fill paint on every invoke, through one shared instance, for use as
 * a lazy initializer.
 */
package widget;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

// The paint of ProgressImageView's bitmaps.
public final class BitmapPaintFactory implements Function0<Paint> {
    public static final BitmapPaintFactory INSTANCE = new BitmapPaintFactory();

    @Override
    public final Paint invoke() {
        // Bitmap filtering smooths bitmaps when they are drawn scaled.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
