package fastingtab;

import androidx.fragment.app.Fragment;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment;

/** The fasting tab during the eating window of a plan. */
public final class FastingEatingFragment extends TabHostFragment {
    @Override
    protected Fragment createPage() {
        return new ProcessingFragment();
    }
}
