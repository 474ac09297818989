package i3;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalMarkTipsTextView;

/** Lazy initializer shared by the app's views; {@code kind} selects which value is made for {@code target}. */
public final class MedalTipsArrowInsetInitializer implements Function0<Object> {
    public final Object target;
    public final int kind;

    public MedalTipsArrowInsetInitializer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3: {
                // distance of the tips arrow from the edge
                MedalMarkTipsTextView view = (MedalMarkTipsTextView) this.target;
                return view.getResources().getDimension(R.dimen.dp_27);
            }
            default:
                return null;
        }
    }
}
