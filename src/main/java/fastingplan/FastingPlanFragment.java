package fastingplan;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.BaseDialog;
import app.ui.listeners.PlanTabsFragment;
import data.PremiumManager;
import fastingtab.TabHostFragment;

/** The fasting tab while no fast runs: the plans, by category, to start one with. */
public final class FastingPlanFragment extends TabHostFragment {
    public static final Companion Companion = new Companion();

    /** Dialog the page has open, closed when the main screen switches tabs. */
    public BaseDialog dialog;

    /** Closes the dialog the page has open, if any. */
    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    protected Fragment createPage() {
        return new PlanTabsFragment();
    }

    public static final class Companion {
        private Companion() {
        }

        /** The premium card above the tabs is hidden for premium users. */
        public boolean shouldHidePremium(Context context) {
            return PremiumManager.isPremium(context);
        }
    }
}
