/*
 * Builds, when first asked, the anti-aliased fill paint for the chosen range of a
 * DoubleControlSeekBar, coloured with the bar's accentColor.
 */
package i3;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar;

// Lazy value of DoubleControlSeekBar (index 1): the fill paint of the chosen range.
public final class ProgressPaintInitializer implements Function0<Paint> {
    public final Object owner;
    public final int index;

    public ProgressPaintInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Paint invoke() {
        // Any owner other than a DoubleControlSeekBar makes this cast throw.
        DoubleControlSeekBar seekBar = (DoubleControlSeekBar) this.owner;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // accentColor is read only at this call; changing it afterwards leaves this paint's colour
        // as it was.
        paint.setColor(seekBar.accentColor);
        return paint;
    }
}
