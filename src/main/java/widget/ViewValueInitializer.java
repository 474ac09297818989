package widget;

import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;

// Lazy size of a view; the index picks which view and size.
public final class ViewValueInitializer implements Function0<Number> {
    public final Object owner;
    public final int index;

    public ViewValueInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Number invoke() {
        View view = (View) this.owner;
        switch (this.index) {
            case 2:
                // PlanDaySelectTextView: width of the selection bitmap
                return (int) view.getResources().getDimension(R.dimen.dp_32);
            default:
                // RecordFastingBgView: the label's text size, 12sp
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, view.getResources().getDisplayMetrics());
        }
    }
}
