package fastingtab;

import androidx.fragment.app.Fragment;

import app.listeners.FastingPageFragment;

/** The fasting tab after a fast has ended. */
public final class FastingEndFragment extends TabHostFragment {
    @Override
    protected Fragment createPage() {
        return new FastingPageFragment();
    }
}
