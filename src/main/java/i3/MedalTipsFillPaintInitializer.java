package i3;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalMarkTipsTextView;

/** Lazy initializer shared by the app's views; {@code kind} selects which value is made for {@code target}. */
public final class MedalTipsFillPaintInitializer implements Function0<Object> {
    public final Object target;
    public final int kind;

    public MedalTipsFillPaintInitializer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2: {
                // fill of the tips bubble
                MedalMarkTipsTextView view = (MedalMarkTipsTextView) this.target;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(view.getResources().getColor(R.color.medal_tips_bg, null));
                return paint;
            }
            default:
                return null;
        }
    }
}
