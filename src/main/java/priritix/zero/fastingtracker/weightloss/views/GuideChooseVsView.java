/*
 * Draws one circle centred in the view, with its radius taken from the width only.
 */
package priritix.zero.fastingtracker.weightloss.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;

import codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import viewhelper.VsPaintProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GuideChooseVsView extends View {
    public final Lazy paint = LazyKt.lazy(new VsPaintProvider(this));

    private final Paint getPaint() {
        return (Paint) this.paint.getValue();
    }

    public GuideChooseVsView(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode("", ""));
        super.onDraw(canvas);
        // The radius is half the width minus dp_2, which leaves that margin at the left and right
        // edges; a view 100 px wide with dp_2 at 4 px gets radius 46. A view shorter than the
        // circle clips it at the top and bottom.
        canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, (float) this.getWidth() / 2.0F - this.getContext().getResources().getDimension(R.dimen.dp_2), getPaint());
    }
}
