package support;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView;

// Lazy value of RecordFastingBgView (index 2): the paint of the finished part, in its style's colour.
public final class FinishPaintInitializer implements Function0<Paint> {
    public final Object owner;
    public final int index;

    public FinishPaintInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(((RecordFastingBgView) this.owner).styleType.finishColor);
        return paint;
    }
}
