/*
 * A Kotlin no-argument supplier with an untyped owner cast by kind. Kind 0 looks up the protein
 * layout in a fragment, kind 1 a day view inside a data holder's view, and any other kind the
 * total weight text in a challenge result activity.
 */
package app.galnevel;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity;

import challenge.ui.DailyDataHolder;
import kotlin.jvm.functions.Function0;

public final class LazyResultLayoutFinder implements Function0 {
    /**
     * Selects the owner type and the lookup: 0 is the fragment, 1 is the holder, and any other
     * value is the result activity.
     */
    public final int kind;
    /**
     * Cast per branch, so an owner that does not match its kind throws ClassCastException.
     */
    public final Object owner;

    public LazyResultLayoutFinder(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                VelmeVioFragment.VelmeVioCompanion velmeVioCompanion = VelmeVioFragment.companion;
                // The cast to ConstraintLayout throws if protein_lay is a different layout type.
                return (ConstraintLayout) ((VelmeVioFragment) obj).findViewOf(R.id.protein_lay);
            case 1:
                // Searches only under the holder's own view and returns a plain View, so each
                // holder finds its own day view.
                return ((DailyDataHolder) obj).getView().findViewById(R.id.day_visible);
            default:
                int state = ChallengeResultActivity.DEFAULT_FLAG;
                // The TextView cast passes null through when tv_weight_total is absent.
                return (TextView) ((ChallengeResultActivity) obj).findViewById(R.id.tv_weight_total);
        }
    }
}
