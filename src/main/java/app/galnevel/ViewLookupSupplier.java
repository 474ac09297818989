/*
 * Zero-argument supplier whose kind, chosen at construction, decides what it returns for the
 * stored target. Kind 0 gives the dark-theme flag from UserProfileStore for a
 * CaloriesEditIngredientActivity. Every other kind looks up a view by resource id in a specific
 * activity.
 */
package app.galnevel;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.page.galnevel.SetAllergensActivity;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeNewActivity;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity;

public final class ViewLookupSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target then kind. The target must be of the type its kind expects, or
     * invoke throws ClassCastException.
     */
    public ViewLookupSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                CaloriesEditIngredientActivity.Companion companion = CaloriesEditIngredientActivity.companion;
                return app.repository.UserProfileStore.Companion.getInstance((CaloriesEditIngredientActivity) obj).isDarkTheme();
            case 1:
                CameraScanFoodActivity3.Companion companion2 = CameraScanFoodActivity3.companion;
                return (TextView) ((CameraScanFoodActivity3) obj).findViewById(2131234917);
            case 2:
                return (RecyclerView) ((SetAllergensActivity) obj).findViewById(2131233369);
            case 3:
                // Kind 3 takes a ChallengeCalendarView and searches the activity returned by
                // getActivity, not the view itself.
                return (TextView) ((challenge.ui.ChallengeCalendarView) obj).getActivity().findViewById(2131231603);
            case 4:
                return (ImageView) ((ChallengeNewActivity) obj).findViewById(2131232015);
            // Any kind other than 0 to 4, such as 5 or -1, treats the target as a
            // ChallengeStartActivity.
            default:
                int i3 = ChallengeStartActivity.DEFAULT_VALUE;
                return ((ChallengeStartActivity) obj).findViewById(2131235262);
        }
    }
}
