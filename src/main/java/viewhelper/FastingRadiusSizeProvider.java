/*
 * Supplies a dimension resource as a float on each call, for GuideChooseFastingView to read lazily
 * once its resources exist.
 */
package viewhelper;

import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.GuideChooseFastingView;

// GuideChooseFastingView's outline: the corner radius of the left side.
public final class FastingRadiusSizeProvider implements Function0<Float> {
    public final GuideChooseFastingView view;

    public FastingRadiusSizeProvider(GuideChooseFastingView view) {
        this.view = view;
    }

    @Override
    public final Float invoke() {
        // getDimension converts the resource to pixels for the current density, without rounding.
        return this.view.getResources().getDimension(R.dimen.dp_16);
    }
}
