package widget;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

// The paint of the progress of MineMedalProgressBar; its colour comes with each update.
public final class DefaultPaintFactory implements Function0<Paint> {
    public static final DefaultPaintFactory INSTANCE = new DefaultPaintFactory();

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
