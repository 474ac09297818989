package fastingplan;

import androidx.fragment.app.Fragment;

import app.listeners.FastingPageFragment;
import fastingtab.TabHostFragment;

/** The new version of the idle fasting tab: the fasting page with the current plan. */
public final class FastingPlanNewFragment extends TabHostFragment {
    @Override
    protected Fragment createPage() {
        return new FastingPageFragment();
    }
}
