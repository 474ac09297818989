/*
 * A Kotlin no-argument supplier with an untyped owner cast by kind. Kind 0 looks up the results
 * layout in a camera scan activity; any other kind looks up the semicircular progress view in a
 * fragment.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;
import priritix.zero.fastingtracker.weightloss.views.SemicircularProgressView;

import kotlin.jvm.functions.Function0;

public final class LazyProgressViewFinder implements Function0 {
    /**
     * 0 expects a CameraScanFoodActivity3 owner, and any other value expects a VelmeVioFragment.
     */
    public final int kind;
    /**
     * Kept untyped and cast per branch, so passing the wrong owner for a kind throws
     * ClassCastException.
     */
    public final Object owner;

    public LazyProgressViewFinder(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                CameraScanFoodActivity3.CameraScanCompanion cameraScanCompanion = CameraScanFoodActivity3.companion;
                // Returned as a plain View with no cast, leaving the concrete layout type to the
                // caller.
                return ((CameraScanFoodActivity3) obj).findViewById(R.id.results_lay);
            default:
                VelmeVioFragment.VelmeVioCompanion velmeVioCompanion = VelmeVioFragment.companion;
                // Resolved through the fragment's findViewOf helper; the cast throws if the view
                // is not a SemicircularProgressView.
                return (SemicircularProgressView) ((VelmeVioFragment) obj).findViewOf(R.id.progress);
        }
    }
}
