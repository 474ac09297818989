/*
 * A Kotlin no-argument supplier with an untyped owner that is cast according to kind. Each kind
 * returns one view: a score text from a barcode details activity, a task text from a list item
 * holder, a confirm button from a camera scan activity, a calorie total from a fragment, or a
 * medal icon from a challenge activity. A mismatched owner makes the cast throw
 * ClassCastException.
 */
package app.galnevel;

import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity;
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView;

import kotlin.jvm.functions.Function0;

public final class LazyProcessViewFinder implements Function0 {
    /**
     * Picks the owner's type and the view to look up; only 0 to 3 are listed, and every other
     * value means the medal.
     */
    public final int kind;
    /**
     * Untyped so several owner classes share this supplier; each branch casts it itself.
     */
    public final Object owner;

    public LazyProcessViewFinder(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                BarcodeFoodDetailsActivity.BarcodeFoodDetailsCompanion barcodeFoodDetailsCompanion = BarcodeFoodDetailsActivity.companion;
                return (TextView) ((BarcodeFoodDetailsActivity) obj).findViewById(R.id.score_tv);
            case 1:
                // Searches only the holder's itemView, so the lookup stays within that one row.
                return (TextView) ((AnimHolder.ItemHolder) obj).itemView.findViewById(R.id.tv_task_1);
            case 2:
                CameraScanFoodActivity3.CameraScanCompanion cameraScanCompanion = CameraScanFoodActivity3.companion;
                return (ImageView) ((CameraScanFoodActivity3) obj).findViewById(R.id.confirm_btn);
            case 3:
                VelmeVioFragment.VelmeVioCompanion velmeVioCompanion = VelmeVioFragment.companion;
                // Goes through the fragment's findViewOf helper, then casts to TextView, which
                // throws if calories_total is another view type.
                return (TextView) ((VelmeVioFragment) obj).findViewOf(R.id.calories_total);
            default:
                int state = ChallengeProcessActivity.DEFAULT_ZERO;
                // Any kind other than 0 to 3 expects the owner to be a ChallengeProcessActivity;
                // the cast to MedalIconView passes null through.
                return (MedalIconView) ((ChallengeProcessActivity) obj).findViewById(R.id.medal);
        }
    }
}
