/*
 * Each invoke builds a new filled, anti-aliased paint, coloured through the owner's context.
 */
package support;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar;

// Lazy value of MineMedalProgressBar (index 2): the paint of the bar's background.
public final class BgPaintInitializer implements Function0<Paint> {
    /**
     * The owner must be a MineMedalProgressBar, or the cast in invoke fails.
     */
    public final Object owner;
    public final int index;

    public BgPaintInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The colour is resolved from the resource through the owner's context, so it follows that
        // context's theme.
        paint.setColor(((MineMedalProgressBar) this.owner).getContext().getColor(R.color.medal_progress_bg));
        return paint;
    }
}
