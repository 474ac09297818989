package viewhelper;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.views.GuideChooseFastingView;

// The fill paint of GuideChooseFastingView's outline; its gradient is set with the size.
public final class FastingPaintProvider implements Function0<Paint> {
    public final GuideChooseFastingView view;

    public FastingPaintProvider(GuideChooseFastingView view) {
        this.view = view;
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
