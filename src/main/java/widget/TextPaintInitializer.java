package widget;

import android.graphics.Paint;
import android.text.TextPaint;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView;

// Lazy value of RecordFastingBgView (index 2): the paint of its label, white on the bar, 12sp to start.
public final class TextPaintInitializer implements Function0<TextPaint> {
    public final Object owner;
    public final int index;

    public TextPaintInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final TextPaint invoke() {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-1);
        paint.setTextSize(RecordFastingBgView.readSp12((RecordFastingBgView) this.owner));
        return paint;
    }
}
