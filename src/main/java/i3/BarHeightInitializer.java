/*
 * Supplies, when first asked, the height a DoubleControlSeekBar draws its bar at, taken from the
 * dp_8 dimension resource.
 */
package i3;

import android.view.View;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar;

// Lazy value of DoubleControlSeekBar (index 1). The height of the bar.
public final class BarHeightInitializer implements Function0<Float> {
    public final Object owner;
    public final int index;

    public BarHeightInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Float invoke() {
        DoubleControlSeekBar seekBar = (DoubleControlSeekBar) this.owner;
        // getDimension returns the value already scaled to pixels for the screen density, as a
        // float, which is boxed to Float for Function0.
        return seekBar.getResources().getDimension(R.dimen.dp_8);
    }
}
