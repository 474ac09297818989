package viewhelper;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.GuideChooseFastingView;

// GuideChooseFastingView's outline: the inset from the right where the upper curve meets the circle.
public final class FastingMarginCenterTopEndRightProvider implements Function0<Float> {
    public final GuideChooseFastingView view;

    public FastingMarginCenterTopEndRightProvider(GuideChooseFastingView view) {
        this.view = view;
    }

    @Override
    public final Float invoke() {
        return this.view.getResources().getDimension(R.dimen.dp_8);
    }
}
