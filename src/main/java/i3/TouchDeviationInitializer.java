package i3;

import android.view.View;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar;

// Lazy value of DoubleControlSeekBar (index 1). How far a drag may stray outside the view before it is cancelled.
public final class TouchDeviationInitializer implements Function0<Float> {
    public final Object owner;
    public final int index;

    public TouchDeviationInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Float invoke() {
        DoubleControlSeekBar seekBar = (DoubleControlSeekBar) this.owner;
        return seekBar.getResources().getDimension(R.dimen.dp_30);
    }
}
