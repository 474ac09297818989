package g4;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar;

// Lazy value of a view; the index picks which view and value.
public final class TopPaintOrRectInitializer implements Function0<Object> {
    public final Object owner;
    public final int index;

    public TopPaintOrRectInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // DailyFastingStatesTopBgView: fills around the notch in the page colour
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(((View) this.owner).getContext().getColor(R.color.daily_fasting_states_bg));
                return paint;
            }
            default: {
                // The whole of the second thumb bitmap of DoubleControlSeekBar
                Bitmap bitmap = DoubleControlSeekBar.accessControlBitmapTwo((DoubleControlSeekBar) this.owner);
                return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }
}
