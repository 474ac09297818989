/*
 * A no-argument supplier with an untyped owner cast by kind. Kind 0 finds the meal text inside a
 * fragment's container view, kind 1 finds the start button inside a presenter's entrance view, and
 * any other kind finds the check view in a challenge start activity.
 */
package app.galnevel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity;
import challenge.ui.FastingPlanPresenter;
import ed.a_2;

public final class LazyTextViewFinder implements a_2 {
    public final int kind;
    /**
     * Cast per branch according to kind; an owner of the wrong type throws ClassCastException.
     */
    public final Object owner;

    public LazyTextViewFinder(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                VelmeVioFragment.VelmeVioCompanion velmeVioCompanion = VelmeVioFragment.companion;
                // Reading containerLazy resolves the container first, and the search is limited to
                // that ViewGroup, not the whole fragment.
                return (TextView) ((ViewGroup) ((VelmeVioFragment) obj).containerLazy.getValue()).findViewById(R.id.meal_lay);
            case 1:
                // Likewise resolves the presenter's entrance view and searches only under it; the
                // TextView cast passes null through.
                return (TextView) ((View) ((FastingPlanPresenter) obj).entranceViewLazy.getValue()).findViewById(R.id.start_btn);
            default:
                int state = ChallengeStartActivity.staticState;
                // Searches the activity's whole content view and returns a plain View with no
                // cast.
                return ((ChallengeStartActivity) obj).findViewById(R.id.check);
        }
    }
}
