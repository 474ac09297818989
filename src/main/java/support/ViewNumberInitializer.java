package support;

import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;

// Lazy size of a view; the index picks which view and size.
public final class ViewNumberInitializer implements Function0<Number> {
    public final Object owner;
    public final int index;

    public ViewNumberInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Number invoke() {
        View view = (View) this.owner;
        switch (this.index) {
            case 4:
                // PlanDaySelectTextView: height of the selection bitmap
                return (int) view.getResources().getDimension(R.dimen.dp_32);
            default:
                // RecordFastingBgView: the smaller label text size, 10sp
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, view.getResources().getDisplayMetrics());
        }
    }
}
