package priritix.zero.fastingtracker.weightloss.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;

import common.StringDecoder;

import jm.j_2;

import viewhelper.VsPaintProvider;

import xl.g_2;

public final class GuideChooseVsView extends View {
    public final g_2 paint = gd.a_2.b(new VsPaintProvider(this));

    private final Paint getPaint() {
        return (Paint) this.paint.b();
    }

    public GuideChooseVsView(Context context, AttributeSet attr) {
        super(context, attr);
        j_2.e(context, StringDecoder.decode("", ""));
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        j_2.e(canvas, StringDecoder.decode("", ""));
        super.onDraw(canvas);
        canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, (float) this.getWidth() / 2.0F - this.getContext().getResources().getDimension(R.dimen.dp_2), getPaint());
    }
}
