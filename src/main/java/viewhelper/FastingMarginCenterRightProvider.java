package viewhelper;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.GuideChooseFastingView;

// GuideChooseFastingView's outline: the inset from the right of the curves' control point.
public final class FastingMarginCenterRightProvider implements Function0<Float> {
    public final GuideChooseFastingView view;

    public FastingMarginCenterRightProvider(GuideChooseFastingView view) {
        this.view = view;
    }

    @Override
    public final Float invoke() {
        return this.view.getResources().getDimension(R.dimen.dp_16);
    }
}
