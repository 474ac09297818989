package i3;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalMarkTipsTextView;

/** Lazy initializer shared by the app's views; {@code kind} selects which value is made for {@code target}. */
public final class MedalTipsStrokeWidthInitializer implements Function0<Object> {
    public final Object target;
    public final int kind;

    public MedalTipsStrokeWidthInitializer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3: {
                // stroke width of the tips bubble
                MedalMarkTipsTextView view = (MedalMarkTipsTextView) this.target;
                return view.getResources().getDimension(R.dimen.dp_2);
            }
            default:
                return null;
        }
    }
}
