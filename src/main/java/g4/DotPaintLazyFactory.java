package g4;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

// The paint DotsIndicator draws its dots with; each dot sets its own colour.
public final class DotPaintLazyFactory implements Function0<Paint> {
    public static final DotPaintLazyFactory INSTANCE = new DotPaintLazyFactory();

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
