/*
 * A Kotlin no-argument supplier whose owner is untyped and is cast according to kind. Kinds 0 to 3
 * look up one view each, from a barcode details activity, a list item holder, a camera scan
 * activity and a fragment. Any other kind builds a new duration adapter from a challenge item's
 * state. The owner passed in must match the kind, or the cast in invoke throws ClassCastException.
 */
package app.galnevel;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;

import challenge.ui.ChallengeDurationsItem;
import kotlin.jvm.functions.Function0;
import app.model.ThemeType;

public final class LazyCameraViewFinder implements Function0 {
    /**
     * Selects both the owner's expected type and the result: 0 to 3 are view lookups, and anything
     * else builds an adapter.
     */
    public final int kind;
    /**
     * Stored untyped so one class can serve several owner types; each branch casts it itself.
     */
    public final Object owner;

    public LazyCameraViewFinder(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object duration;
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                BarcodeFoodDetailsActivity.BarcodeFoodDetailsCompanion barcodeFoodDetailsCompanion = BarcodeFoodDetailsActivity.companion;
                // Looked up by a raw numeric id and returned as a plain View, so the caller
                // chooses the type.
                return ((BarcodeFoodDetailsActivity) obj).findViewById(2131232422);
            case 1:
                // Searches only the holder's own itemView, so it finds the title in this row and
                // not in other rows.
                return (TextView) ((AnimHolder.ItemHolder) obj).itemView.findViewById(R.id.tv_title);
            case 2:
                CameraScanFoodActivity3.CameraScanCompanion cameraScanCompanion = CameraScanFoodActivity3.companion;
                return (ImageView) ((CameraScanFoodActivity3) obj).findViewById(R.id.flash_btn);
            case 3:
                VelmeVioFragment.VelmeVioCompanion velmeVioCompanion = VelmeVioFragment.companion;
                // Uses the fragment's findViewOf helper rather than findViewById; the result is
                // returned uncast.
                return ((VelmeVioFragment) obj).findViewOf(R.id.weight_tv);
            default:
                // Owner must be a ChallengeDurationsItem here; every other kind value not listed
                // above also lands in this branch.
                ChallengeDurationsItem challengeDurationsItem = (ChallengeDurationsItem) obj;
                Activity activity = challengeDurationsItem.getActivity();
                ThemeType themeType = challengeDurationsItem.getThemeLazy();
                // A new adapter is built on every call from the item's activity, theme, challenge
                // model, config and header flag, all read at call time.
                duration = new ChallengeDurationsItem.DurationAdapter(activity, themeType, challengeDurationsItem.getChallengeModel(), challengeDurationsItem.getChallengeConfig(), challengeDurationsItem.getHasHeader());
                return duration;
        }
    }
}
