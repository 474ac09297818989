package i3;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalMarkTipsTextView;

/** Lazy initializer shared by the app's views; {@code kind} selects which value is made for {@code target}. */
public final class MedalTipsCornerRadiusInitializer implements Function0<Object> {
    public final Object target;
    public final int kind;

    public MedalTipsCornerRadiusInitializer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3: {
                // corner radius of the tips bubble
                MedalMarkTipsTextView view = (MedalMarkTipsTextView) this.target;
                return view.getResources().getDimension(R.dimen.dp_15);
            }
            default:
                return null;
        }
    }
}
