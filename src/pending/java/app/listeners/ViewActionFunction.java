/*
 * A one-argument function that performs one of three actions chosen by kind and returns Qc.q_2.a
 * in every case. Kind 0 starts FastsActivity if the fragment's l() gives an activity. Kind 1
 * continues on the details screen if StoreProvider reports support on the device; otherwise it
 * opens the premium screen on the DETAILS tab. Any other kind calls applyGoal(1, true) on the
 * edit-goal screen.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy;
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2;

import app.premium.ui.CloudRecipeTab;
import app.repository.StoreProvider;

public final class ViewActionFunction implements ed.l_2 {
    // selects which click action invoke() performs
    public final int kind;
    public final Object target;

    public ViewActionFunction(Object target, int kind) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        switch (this.kind) {
            case 0: {
                FragmentActivity activity = ((FastingProcessingFragment2) this.target).l();
                if (activity != null) {
                    FastsActivity.Companion.getClass();
                    FastsActivity.Companion.start(activity);
                }
                obj2 = Qc.q_2.a;
                break;
            }
            case 1: {
                GalneVelDetailsActivity.Companion companion = GalneVelDetailsActivity.Companion;
                StoreProvider.Companion storeProvider = StoreProvider.Companion;
                GalneVelDetailsActivity activity2 = (GalneVelDetailsActivity) this.target;
                storeProvider.getInstance(activity2);
                // An unsupported device goes to the premium screen instead of proceeding.
                if (StoreProvider.isSupportedOnDevice(activity2)) {
                    activity2.proceed();
                } else {
                    CloudRecipeTab cloudRecipeTab = CloudRecipeTab.DETAILS;
                    // premiumEntry is set before the premium screen starts, so the details screen
                    // keeps the same tab it opened.
                    activity2.premiumEntry = cloudRecipeTab;
                    PremiumYFoodAiActivity.Companion.getClass();
                    PremiumYFoodAiActivity.Companion.start(activity2, cloudRecipeTab);
                }
                obj2 = Qc.q_2.a;
                break;
            }
            default: {
                GalneVelEditGoalNewActvitiy.Companion companion = GalneVelEditGoalNewActvitiy.Companion;
                ((GalneVelEditGoalNewActvitiy) this.target).applyGoal(1, true);
                obj2 = Qc.q_2.a;
                break;
            }
        }
        return obj2;
    }
}
