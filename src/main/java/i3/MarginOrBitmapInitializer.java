package i3;

import android.graphics.BitmapFactory;
import android.view.View;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;

// Lazy value of a view; the index picks which view and value.
public final class MarginOrBitmapInitializer implements Function0<Object> {
    public final Object owner;
    public final int index;

    public MarginOrBitmapInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        View view = (View) this.owner;
        switch (this.index) {
            case 2:
                // CircleProgressBar: the ring's inset, half its stroke width
                return view.getResources().getDimension(R.dimen.dp_2);
            default:
                // DoubleControlSeekBar: the first thumb
                return BitmapFactory.decodeResource(view.getResources(), R.drawable.ic_seekbar_control_one);
        }
    }
}
