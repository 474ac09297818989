package g4;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

// The paint DoubleControlSeekBar draws its thumb bitmaps with.
public final class TouchPaintLazyFactory implements Function0<Paint> {
    public static final TouchPaintLazyFactory INSTANCE = new TouchPaintLazyFactory();

    @Override
    public final Paint invoke() {
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
