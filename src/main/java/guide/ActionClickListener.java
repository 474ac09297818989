/*
 * Routes one click callback to one of five actions, chosen by the int passed at construction, and
 * casts the stored target to the type that action expects. Kinds 0 to 2 move a guide or streak
 * activity forward with a false flag. Kind 3 notifies and then dismisses a text action dialog. Any
 * other kind deletes the selected weight of a fasting fragment. The kind and the target must
 * agree, because a mismatched pair fails with a ClassCastException when the click arrives, not at
 * construction.
 */
package guide;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.BaseFastingFragment;
import app.dialog.TextActionDialogFragment;
import app.repository.WeightRepository;
import app.ui.lookup.ViewSupplier8;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLoseWeightTimeActivity;
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 to 3 falls to the weight deletion
     * branch.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (kind) {
            case 0:
                YGuideHappingActivity.Companion companion = YGuideHappingActivity.Companion;
                ((YGuideHappingActivity) obj).openChartAndFinish(false);
                return;
            case 1:
                YGuideLoseWeightTimeActivity.Companion loseWeightCompanion = YGuideLoseWeightTimeActivity.Companion;
                ((YGuideLoseWeightTimeActivity) obj).goNext(false);
                return;
            case 2:
                StreakGetActivity.Companion streakGetCompanion = StreakGetActivity.Companion;
                ((StreakGetActivity) obj).goToGoalConfirmed(false);
                return;
            case 3:
                TextActionDialogFragment textActionDialogFragment = (TextActionDialogFragment) obj;
                TextActionDialogFragment.ActionListener actionListener = textActionDialogFragment.getListener();
                // The listener is optional, so the dialog is dismissed whether or not one is set,
                // and onClose always runs before dismiss.
                if (actionListener != null) {
                    actionListener.onClose();
                }
                textActionDialogFragment.dismiss();
                return;
            default:
                BaseFastingFragment baseFastingFragment = (BaseFastingFragment) obj;
                FragmentActivity activity = baseFastingFragment.getActivity();
                // A fragment that is not attached returns no activity, and the click then does
                // nothing instead of reaching the repository with no context.
                if (activity != null) {
                    // The fragment's selected weight and its weight unit are read together at
                    // click time, so both must describe the same entry when the click happens.
                    WeightRepository.Companion.getInstance(activity).deleteUserWeight(activity, baseFastingFragment.getSelectedWeight(), baseFastingFragment.getWeightUnit(), new ViewSupplier8(baseFastingFragment, 20));
                    return;
                }
                return;
        }
    }
}
