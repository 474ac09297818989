package viewhelper;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.GuideChooseFastingView;

// GuideChooseFastingView's outline: the vertical distance from the middle to where the curves meet the circle.
public final class FastingMarginCenterProvider implements Function0<Float> {
    public final GuideChooseFastingView view;

    public FastingMarginCenterProvider(GuideChooseFastingView view) {
        this.view = view;
    }

    @Override
    public final Float invoke() {
        return this.view.getResources().getDimension(R.dimen.dp_16);
    }
}
