package g4;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.View;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;

// Lazy value of a view; the index picks which view and value.
public final class BottomPaintOrBitmapInitializer implements Function0<Object> {
    public final Object owner;
    public final int index;

    public BottomPaintOrBitmapInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        View view = (View) this.owner;
        switch (this.index) {
            case 0: {
                // DailyFastingStatesBottomBgView: fills around the notch in the page colour
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(view.getContext().getColor(R.color.daily_fasting_states_bg));
                return paint;
            }
            default:
                // DoubleControlSeekBar: the second thumb
                return BitmapFactory.decodeResource(view.getResources(), R.drawable.ic_seekbar_control_two);
        }
    }
}
