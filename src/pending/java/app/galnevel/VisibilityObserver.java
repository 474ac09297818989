/*
 * One-argument callback whose constructor picks one of two behaviours: the host-and-callback
 * constructor sets kind 0, and the food-entry constructor sets kind 1. Kind 0 posts work to the
 * fragment's H view, at once or after 500 ms. It skips this when a MainActivity host is blocked or
 * VelmeVioFragment.suppressFlag is set. Kind 1 flips the food entry's servingCount between 0 and 1
 * and refreshes the holder's nutrition visibility.
 */
package app.galnevel;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioCallback;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;

import app.listeners.DelayedViewRunnable;

import hunger.ui.PostedAction;

public final class VisibilityObserver
        implements ed.l_2 {
    public final int kind;
    public final Object owner;
    public final Object target;

    public VisibilityObserver(androidx.fragment.app.n_2 host, VelmeVioCallback callback) {
        this.kind = 0;
        this.owner = host;
        this.target = callback;
    }

    public VisibilityObserver(FoodLogEntry foodLogEntry, NutritionAnalysisAdapter nutritionAnalysisAdapter, NutritionAnalysisAdapter.NutritionHolder nutritionHolder) {
        this.kind = 1;
        this.owner = foodLogEntry;
        this.target = nutritionHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean inRange;
        switch (kind) {
            case 0: {
                androidx.lifecycle.t_2 state = (androidx.lifecycle.t_2) obj;
                // A null argument does nothing and just returns Unit.
                if (state != null) {
                    androidx.fragment.app.n_2 host = (androidx.fragment.app.n_2) owner;
                    // The blocked-page and suppress-flag checks apply only to a MainActivity host;
                    // any other host goes straight to posting.
                    if (host instanceof MainActivity) {
                        if (((MainActivity) host).getPageState().isBlocked()) {
                            return Qc.q_2.a;
                        }
                        if (VelmeVioFragment.suppressFlag) {
                            return Qc.q_2.a;
                        }
                    }
                    VelmeVioCallback callback = (VelmeVioCallback) target;
                    VelmeVioFragment velmeVioFragment = callback.fragment;
                    int stateValue = velmeVioFragment.getStateValue();
                    // Example: a state value of 1 or 999 posts at once, while 0, negatives, or
                    // 1000 and above take the 500 ms delayed path.
                    if (1 <= stateValue && stateValue < 1000) {
                        inRange = true;
                    } else {
                        inRange = false;
                    }
                    if (inRange) {
                        View view = velmeVioFragment.H;
                        // When H is null, nothing is posted and the work is dropped rather than
                        // queued.
                        if (view != null) {
                            view.post(new PostedAction(callback, 4));
                        }
                    } else {
                        View view = velmeVioFragment.H;
                        if (view != null) {
                            view.postDelayed(new DelayedViewRunnable(callback, 3), 500L);
                        }
                    }
                }
                return Qc.q_2.a;
            }
            default:
                View view = (View) obj;
                FoodLogEntry foodLogEntry = (FoodLogEntry) owner;
                // Entries with zero calories ignore the call and keep their servingCount.
                if (foodLogEntry.calories == 0) {
                    return Qc.q_2.a;
                }
                // Any value other than 1 becomes 1 and 1 becomes 0; for example 2 becomes 1, then
                // 0 on the next call.
                foodLogEntry.servingCount = foodLogEntry.servingCount != 1 ? 1 : 0;
                // The new count is passed, so the holder shows the flipped state.
                NutritionAnalysisAdapter.updateNutritionVisibility(foodLogEntry.servingCount, (NutritionAnalysisAdapter.NutritionHolder) target);
                return Qc.q_2.a;
        }
    }
}
