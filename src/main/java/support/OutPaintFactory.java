package support;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

// The paint of RecordFastingBgView's bar past the chart top; its shader is set with the size.
public final class OutPaintFactory implements Function0<Paint> {
    public static final OutPaintFactory INSTANCE = new OutPaintFactory();

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
