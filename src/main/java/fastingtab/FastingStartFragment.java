package fastingtab;

import androidx.fragment.app.Fragment;

import app.listeners.FastingPageFragment;

/** The fasting tab while a plan waits for its next fast to start. */
public final class FastingStartFragment extends TabHostFragment {
    @Override
    protected Fragment createPage() {
        return new FastingPageFragment();
    }
}
