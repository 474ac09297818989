/*
 * Supplies a dimension resource as a float on each call, for GuideChooseFastingView to read lazily
 * once the view has its resources.
 */
package viewhelper;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.GuideChooseFastingView;

// GuideChooseFastingView's outline: the diameter of the circle the right side wraps.
public final class FastingCenterSizeProvider implements Function0<Float> {
    public final GuideChooseFastingView view;

    public FastingCenterSizeProvider(GuideChooseFastingView view) {
        this.view = view;
    }

    @Override
    public final Float invoke() {
        // getDimension returns pixels scaled for the screen's density and leaves them unrounded.
        return this.view.getResources().getDimension(R.dimen.dp_40);
    }
}
