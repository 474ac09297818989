package widget;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

// The paint of RecordFastingBgView's empty bar; its shader is set with the size.
public final class NullPaintFactory implements Function0<Paint> {
    public static final NullPaintFactory INSTANCE = new NullPaintFactory();

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
