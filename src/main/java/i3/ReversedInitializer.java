/*
 * Works out, when first asked, whether a DoubleControlSeekBar is laid out right to left, from its
 * resolved layout direction.
 */
package i3;

import android.view.View;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar;

// Lazy value of DoubleControlSeekBar (index 1). Right-to-left layouts show the bar mirrored.
public final class ReversedInitializer implements Function0<Boolean> {
    public final Object owner;
    public final int index;

    public ReversedInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Boolean invoke() {
        DoubleControlSeekBar seekBar = (DoubleControlSeekBar) this.owner;
        // getLayoutDirection reports the resolved direction; before it is resolved, as before the
        // view is attached, it reports LTR, so the answer depends on when this first runs.
        return seekBar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
