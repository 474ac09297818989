package fastingtab;

import androidx.fragment.app.Fragment;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment;

/** The fasting tab during a running fast. */
public final class FastingStateFragment extends TabHostFragment {
    @Override
    protected Fragment createPage() {
        return new ProcessingFragment();
    }

    /** The user bought premium on the page opened from here: the page shows the premium parts now. */
    public void onPurchaseResult() {
        reload();
    }
}
