package i3;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.CircleProgressBar;
import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar;

// Lazy value of a view; the index picks which view and value.
public final class PaintOrRectInitializer implements Function0<Object> {
    public final Object owner;
    public final int index;

    public PaintOrRectInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 2: {
                // The ring of CircleProgressBar: a round-capped stroke
                CircleProgressBar bar = (CircleProgressBar) this.owner;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(bar.getResources().getDimension(R.dimen.dp_4));
                return paint;
            }
            default: {
                // The whole of the first thumb bitmap of DoubleControlSeekBar
                Bitmap bitmap = DoubleControlSeekBar.accessControlBitmapOne((DoubleControlSeekBar) this.owner);
                return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }
}
