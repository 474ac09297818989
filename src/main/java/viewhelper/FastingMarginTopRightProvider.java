package viewhelper;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.GuideChooseFastingView;

// GuideChooseFastingView's outline: the inset from the right where the top and bottom edges start to curve.
public final class FastingMarginTopRightProvider implements Function0<Float> {
    public final GuideChooseFastingView view;

    public FastingMarginTopRightProvider(GuideChooseFastingView view) {
        this.view = view;
    }

    @Override
    public final Float invoke() {
        return this.view.getResources().getDimension(R.dimen.dp_30);
    }
}
